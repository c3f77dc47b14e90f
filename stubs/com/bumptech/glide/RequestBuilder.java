// Stand-in for Glide's request builder: loads the uri into the ImageView, or shows the placeholder when it can't be read.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class RequestBuilder {
    private final Context context;
    private final Uri uri;
    private int placeholder;
    private DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;

    RequestBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public RequestBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestBuilder downsample(DownsampleStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /**
     * Decodes synchronously on the calling thread, whereas Glide loads in the background and also
     * fetches http and https uris, which here just get the placeholder.
     */
    public void into(ImageView view) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(opts);
            opts.inSampleSize = strategy.sampleSize(opts.outWidth, opts.outHeight);
            opts.inJustDecodeBounds = false;
            bitmap = decode(opts);
        } catch (Exception | OutOfMemoryError e) {
            // unreadable uri: the placeholder is shown
        }
        if (bitmap != null) view.setImageBitmap(bitmap);
        else view.setImageResource(placeholder);
    }

    private Bitmap decode(BitmapFactory.Options opts) throws Exception {
        String scheme = uri.getScheme(); // ContentResolver reads only these
        if (!"content".equals(scheme) && !"file".equals(scheme) && !"android.resource".equals(scheme)) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
