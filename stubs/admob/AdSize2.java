// Stand-in for AdMob's AdSize: an anchored adaptive banner size for a width in dp.
package admob;

import android.content.Context;

public final class AdSize2 {
    public final int width;
    public final int height;

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Banner height: 90 dp when the width fits a leaderboard (728 dp), else 50 dp. */
    public static AdSize2 forWidth(Context context, int width) {
        return new AdSize2(width, width >= 728 ? 90 : 50);
    }
}
