// Stand-in for a math helper: linear interpolation.
package com.google.android.gms.internal.ads;

public final class MathUtils {
    /** from + fraction * (end - start); called as lerp(end, start, fraction, start). */
    public static float lerp(float end, float start, float fraction, float from) {
        return from + fraction * (end - start);
    }
}
