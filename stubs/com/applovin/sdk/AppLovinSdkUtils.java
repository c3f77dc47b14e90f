// Stand-in for AppLovinSdkUtils: dp to px and tablet check from the display metrics.
package com.applovin.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A tablet has a smallest screen side of at least 600 dp. */
    public static boolean isTablet(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return Math.min(m.widthPixels, m.heightPixels) / m.density >= 600;
    }
}
