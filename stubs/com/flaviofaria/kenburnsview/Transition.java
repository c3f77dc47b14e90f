// Stand-in for KenBurnsView's transition: moves a crop rectangle of the image from src to dst over a duration.
package com.flaviofaria.kenburnsview;

import android.graphics.RectF;
import android.view.animation.Interpolator;

public final class Transition {
    public final RectF src, dst;
    public final long duration;
    private final Interpolator interpolator;

    public Transition(RectF src, RectF dst, long duration, Interpolator interpolator) {
        this.src = src;
        this.dst = dst;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /** The rectangle shown after elapsed ms. */
    public RectF at(long elapsed) {
        float f = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
        return new RectF(src.left + (dst.left - src.left) * f, src.top + (dst.top - src.top) * f,
                src.right + (dst.right - src.right) * f, src.bottom + (dst.bottom - src.bottom) * f);
    }
}
