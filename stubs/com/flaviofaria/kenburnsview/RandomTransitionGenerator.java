// Stand-in for KenBurnsView's random transition generator: picks random image rectangles of the view's shape.
package com.flaviofaria.kenburnsview;

import android.graphics.RectF;
import android.view.animation.Interpolator;

import java.util.Random;

public final class RandomTransitionGenerator {
    private final long duration;
    private final Interpolator interpolator;
    private final Random random = new Random();

    public RandomTransitionGenerator(long duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /** A transition from 'from' (or a fresh random rectangle) to a new random one inside the drawable. */
    public Transition generateNextTransition(RectF from, RectF drawable, RectF viewport) {
        RectF src = from != null && drawable.contains(from) ? from : pick(drawable, viewport);
        return new Transition(src, pick(drawable, viewport), duration, interpolator);
    }

    private RectF pick(RectF drawable, RectF viewport) {
        float ratio = viewport.width() / viewport.height();
        float w = drawable.width(), h = w / ratio;
        if (h > drawable.height()) {
            h = drawable.height();
            w = h * ratio;
        }
        float scale = 0.75f + 0.25f * random.nextFloat();
        w *= scale;
        h *= scale;
        float left = drawable.left + random.nextFloat() * (drawable.width() - w);
        float top = drawable.top + random.nextFloat() * (drawable.height() - h);
        return new RectF(left, top, left + w, top + h);
    }
}
