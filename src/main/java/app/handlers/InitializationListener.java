/*
 * Receives the completion callback of app initialization and does nothing with the reported
 * status.
 */
package app.handlers;

import app.init.InitializationStatus;

public final class InitializationListener implements app.init.InitializationListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
