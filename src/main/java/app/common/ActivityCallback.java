/*
 * Serves both as a list-row holder with an image view and as a colour picker listener. Only mode
 * 17 reacts to a colour: it stores it as text_color, repaints the settings swatch and refreshes
 * the keyboard.
 */
package app.common;

import android.view.View;

import app.colorpicker.ColorSelectListener;
import com.brinelia.keyboard.KeyboardSetting;
import com.brinelia.keyboard.SimpleIME;
import holders.Holder;

/** Mode 16: a key-icon row holder. Mode 17: the settings colour dialog's OK -> text_color. */
public final class ActivityCallback extends Holder implements ColorSelectListener {
    public View image;
    public final KeyboardSetting setting;

    /**
     * Leaves setting null, so an instance made here must not receive a colour in mode 17.
     */
    public ActivityCallback(int mode, int unused) {
        super(mode);
        this.setting = null;
    }

    public ActivityCallback(KeyboardSetting setting, int mode) {
        super(mode);
        this.setting = setting;
    }

    @Override
    public void onColorSelected(int color) {
        switch (mode) {
            case 17:
                setting.editor.putInt("text_color", color);
                setting.editor.commit();
                setting.keyColorImage.setBackgroundColor(color);
                SimpleIME.refreshKeyboard();
                break;
            default:
                break;
        }
    }
}
