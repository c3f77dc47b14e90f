// Stand-in for the app-open ad library's logger: writes to logcat.
package logging;

import android.util.Log;

public final class Logger {
    public static void i(String message) {
        Log.i("AppOpenAd", message);
    }
}
