/*
 * Stores a color chosen in a color picker into the keyboard's preferences, with the constructor's
 * ordinal choosing which setting changes and what type the stored object is cast to. Ordinals 0
 * and 1 treat the object as a KeyboardCustomizeFragment and write its keys ending in 2. Any other
 * ordinal treats it as a KeyboardSetting and writes text_color. Each branch commits the editor and
 * then calls SimpleIME.refreshKeyboard.
 */
package app.handlers;

import com.brinelia.keyboard.KeyboardSetting;
import com.brinelia.keyboard.SimpleIME;

import app.colorpicker.ColorSelectListener;

public final class ColorSelectAdapterListener implements ColorSelectListener {

    public void onColorSelected(int color) {

        // The cast happens inside each branch, so an object of the wrong type for the ordinal
        // throws ClassCastException only when a color is picked, not at construction.
        Object temp = fetchedObject;

        switch (index) {
            case 0: {

                KeyboardCustomizeFragment fragment = (KeyboardCustomizeFragment) temp;

                // A solid color clears the other two background sources: theme_bg2 is zeroed and
                // bg_uri2 is emptied.
                fragment.editor.putInt("bg_color2", color);
                fragment.editor.putInt("theme_bg2", 0);
                fragment.editor.putString("bg_uri2", "");
                fragment.keyColorPreview.setBackgroundColor(color);
                fragment.editor.commit();
                // The refresh follows commit, which writes synchronously, so the keyboard reads
                // values that are already stored.
                SimpleIME.refreshKeyboard();
                fragment.applyPreferences();
                break;
            }
            case 1: {

                KeyboardCustomizeFragment fragment = (KeyboardCustomizeFragment) temp;

                fragment.editor.putInt("text_color2", color);
                fragment.editor.commit();
                SimpleIME.refreshKeyboard();
                fragment.applyPreferences();
                fragment.fontColorView.setBackgroundColor(color);
                break;
            }

            default: {

                KeyboardSetting setting = (KeyboardSetting) temp;

                // Writes the key without a suffix, the same text_color key that
                // TextColorClickListener's default branch writes.
                setting.editor.putInt("text_color", color);
                setting.editor.commit();
                setting.keyColorImage.setBackgroundColor(color);
                SimpleIME.refreshKeyboard();
                break;
            }
        }
    }

    private final int index;
    private final Object fetchedObject;

    public ColorSelectAdapterListener(Object provided, int ordinal) {
        index = ordinal;
        fetchedObject = provided;
    }
}
