package app.handlers;

import app.init.InitializationCompleteListener;
import app.init.InitializationStatus;

/**
 * Completion callback that ignores the reported status entirely.
 */
public final class InitializationListener implements InitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
