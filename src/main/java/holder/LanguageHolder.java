/*
 * Plain holder whose three views are filled by its creator; setData replaces any earlier data
 * value.
 */
package holder;

import android.view.View;

import holders.Holder;

/** Row holder with three views (16: message row, 17: language row); also keeps an ad response's data. */
public final class LanguageHolder extends Holder {
    public View first;
    public View second;
    public View third;
    public Object data;

    public LanguageHolder(int mode, int unused) {
        super(mode);
    }

    public void setData(Object data) {
        this.data = data;
    }
}
