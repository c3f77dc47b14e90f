// Stand-in for the cropper's CropImageView: shows an image loaded from a uri under a crop window and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends FrameLayout {
    public final CropOverlayView b;
    final ImageView image;
    volatile Bitmap bitmap;
    private Thread loader;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b = new CropOverlayView(context, this);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFixedAspectRatio(boolean fixed) {
        b.fixed = fixed;
        b.reset();
    }

    /** Decodes the uri on a worker thread (scaled to at most 2048 px), then shows it with a fresh crop window. */
    public void setImageUriAsync(final Uri uri) {
        loader = new Thread(() -> {
            Bitmap bm = null;
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                decode(uri, opts);
                opts.inSampleSize = 1;
                while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2048) opts.inSampleSize *= 2;
                opts.inJustDecodeBounds = false;
                // No EXIF rotation is applied here; the cropper turns images upright by their EXIF
                // orientation.
                bm = decode(uri, opts);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            bitmap = bm;
            final Bitmap shown = bm;
            post(() -> {
                image.setImageBitmap(shown);
                b.reset();
            });
        });
        loader.start();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    /** The part of the image inside the crop window (waits for a load still running); null with no image. */
    public Bitmap getCroppedImage() {
        if (loader != null) {
            try {
                // Blocks the calling thread until the load ends; the cropper's getCroppedImage
                // does not wait for an async load.
                loader.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Bitmap bm = bitmap;
        if (bm == null) return null;
        if (b.window.isEmpty()) b.reset();
        Rect r = new Rect();
        b.window.round(r);
        r.intersect(0, 0, bm.getWidth(), bm.getHeight());
        return Bitmap.createBitmap(bm, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }
}
