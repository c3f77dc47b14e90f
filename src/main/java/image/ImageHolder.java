/*
 * Plain holder exposing one image view and the mode it was given.
 */
package image;

import android.view.View;

import holders.Holder;

/** Row holder for one key image (mode 15). */
public final class ImageHolder extends Holder {
    public View image;

    public ImageHolder(int mode) {
        super(mode);
    }
}
