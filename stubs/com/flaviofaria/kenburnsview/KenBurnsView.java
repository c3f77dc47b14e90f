// Stand-in for KenBurnsView: an ImageView that slowly pans and zooms its image, one transition after another.
package com.flaviofaria.kenburnsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class KenBurnsView extends ImageView {
    public interface TransitionListener {
        void onTransitionStart(Transition transition);
        void onTransitionEnd(Transition transition);
    }

    /** r: paused; q: time of the last frame (ms). */
    public boolean r;
    public long q;
    private final Matrix matrix = new Matrix();
    private RandomTransitionGenerator generator = new RandomTransitionGenerator(10000, new AccelerateDecelerateInterpolator());
    private TransitionListener listener;
    private Transition current;
    private long elapsed;

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setScaleType is not overridden here, so a later call can replace MATRIX, whereas
        // KenBurnsView ignores setScaleType.
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    public void setTransitionGenerator(RandomTransitionGenerator generator) {
        this.generator = generator;
        current = null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        current = null;
    }

    private void next(RectF drawableRect, RectF viewport) {
        current = generator.generateNextTransition(current == null ? null : current.dst, drawableRect, viewport);
        elapsed = 0;
        if (listener != null) listener.onTransitionStart(current);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        if (!r && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            long now = System.currentTimeMillis();
            RectF viewport = new RectF(0, 0, getWidth(), getHeight());
            if (current == null) next(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), viewport);
            else elapsed += Math.max(0, now - q);
            q = now;
            RectF rect = current.at(elapsed);
            float scale = viewport.width() / rect.width();
            matrix.setScale(scale, scale);
            matrix.postTranslate(-rect.left * scale, -rect.top * scale);
            setImageMatrix(matrix);
            if (elapsed >= current.duration) {
                if (listener != null) listener.onTransitionEnd(current);
                next(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), viewport);
            }
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
