// Stand-in for the consent / mediation init helper: nothing to ask here, reports completion with no adapters.
package consent;

import android.app.Activity;

import app.init.InitializationListener;

import java.util.Collections;

public final class ConsentHelper {
    private static final ConsentHelper instance = new ConsentHelper();
    public boolean initialized;

    public static ConsentHelper getInstance() {
        return instance;
    }

    public void initialize(Activity activity, InitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }
}
