/*
 * Plain holder for the four views of a theme row; its mode is always 0, since the constructor
 * passes nothing else.
 */
package theme;

import android.view.View;

import holders.Holder;

/** Row holder of a theme row: picture, title, title image and the selected mark. */
public final class ThemeHolder extends Holder {
    public View background;
    public View title;
    public View titleImage;
    public View selected;

    public ThemeHolder() {
        super(0);
    }
}
