// Stand-in for the cropper's overlay: the crop window over the image, moved by dragging and resized from its corner.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    private final CropImageView owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ratioX = 1, ratioY = 1;
    boolean fixed;
    /** The crop window in bitmap pixels. */
    final RectF window = new RectF();
    private float lastX, lastY;
    private boolean resizing;

    CropOverlayView(Context context, CropImageView owner) {
        super(context);
        this.owner = owner;
    }

    public void setAspectRatioX(int x) {
        // Any value is taken here; the cropper rejects a ratio of zero or less with
        // IllegalArgumentException.
        ratioX = x;
        reset();
    }

    public void setAspectRatioY(int y) {
        ratioY = y;
        reset();
    }

    /** The largest centred window of the aspect ratio (the whole image when the ratio is not fixed). */
    void reset() {
        Bitmap bm = owner.bitmap;
        if (bm == null) {
            window.setEmpty();
            return;
        }
        float w = bm.getWidth(), h = bm.getHeight();
        if (fixed) {
            if (w * ratioY > h * ratioX) w = h * ratioX / ratioY;
            else h = w * ratioY / ratioX;
        }
        window.set((bm.getWidth() - w) / 2, (bm.getHeight() - h) / 2, (bm.getWidth() + w) / 2, (bm.getHeight() + h) / 2);
        invalidate();
    }

    /** Bitmap-to-view scale of the fit-centred image. */
    private float scale() {
        Bitmap bm = owner.bitmap;
        return Math.min((float) getWidth() / bm.getWidth(), (float) getHeight() / bm.getHeight());
    }

    private RectF onScreen() {
        Bitmap bm = owner.bitmap;
        float s = scale(), dx = (getWidth() - bm.getWidth() * s) / 2, dy = (getHeight() - bm.getHeight() * s) / 2;
        return new RectF(dx + window.left * s, dy + window.top * s, dx + window.right * s, dy + window.bottom * s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Bitmap bm = owner.bitmap;
        if (bm == null || window.isEmpty() || getWidth() == 0) return false;
        float s = scale();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF r = onScreen();
                float grab = 32 * getResources().getDisplayMetrics().density;
                // Only the bottom-right corner resizes here; the cropper's window can be resized
                // from any corner or edge.
                resizing = Math.abs(e.getX() - r.right) < grab && Math.abs(e.getY() - r.bottom) < grab;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = (e.getX() - lastX) / s, dy = (e.getY() - lastY) / s;
                if (resizing) {
                    float w = Math.max(32, Math.min(window.width() + dx, bm.getWidth() - window.left));
                    float h = fixed ? w * ratioY / ratioX : Math.max(32, window.height() + dy);
                    if (window.top + h > bm.getHeight()) {
                        h = bm.getHeight() - window.top;
                        if (fixed) w = h * ratioX / ratioY;
                    }
                    window.right = window.left + w;
                    window.bottom = window.top + h;
                } else {
                    window.offset(Math.max(-window.left, Math.min(dx, bm.getWidth() - window.right)),
                            Math.max(-window.top, Math.min(dy, bm.getHeight() - window.bottom)));
                }
                invalidate();
                break;
            }
            default:
                return true;
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner.bitmap == null || window.isEmpty()) return;
        RectF r = onScreen();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        // Draws no guidelines or corner handles, unlike the cropper's overlay.
        canvas.drawRect(r, paint);
    }
}
