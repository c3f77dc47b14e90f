// Stand-in for the animation-utils easing constants: linear and standard (0.4, 0, 0.2, 1).
package motion;

import android.view.animation.LinearInterpolator;

import interpolator.MotionInterpolator;

public final class MotionEasing {
    public static final LinearInterpolator linear = new LinearInterpolator();
    public static final MotionInterpolator standard = new MotionInterpolator(0.4f, 0f, 0.2f, 1f);
}
