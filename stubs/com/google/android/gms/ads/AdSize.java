// Stand-in for AdMob's AdSize: an anchored adaptive banner size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Banner height: 90 dp when the width fits a leaderboard (728 dp), else 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only the width picks the height here; AdMob also weighs the device's screen height.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
