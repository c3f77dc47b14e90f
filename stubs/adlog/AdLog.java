// Stand-in for the ad SDK's logger: writes errors to logcat.
package adlog;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
