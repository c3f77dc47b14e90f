/*
 * Stores a picked color in the preference keys without a suffix. Ordinal 0 sets a solid background
 * color, and any other ordinal sets the key text color. Each branch commits, refreshes the
 * keyboard through SimpleIME.refreshKeyboard, and reapplies the fragment's preferences.
 */
package app.handlers;

import com.brinelia.keyboard.SimpleIME;

import app.colorpicker.ColorSelectListener;

public final class TextColorClickListener implements ColorSelectListener {

    public TextColorClickListener(KeyboardCustomizeFragment provided, int ordinal) {

        index = ordinal;
        settingsRef = provided;
    }

    public void onColorSelected(int color) {

        KeyboardCustomizeFragment fragment = settingsRef;

        switch (index) {
            case 0: {

                // A solid color zeroes theme_bg and empties bg_uri, so the color becomes the only
                // background source.
                fragment.editor.putInt("bg_color", color);
                fragment.editor.putInt("theme_bg", 0);
                fragment.editor.putString("bg_uri", "");
                // The preview changes before commit here, while the text branch updates its swatch
                // only after applyPreferences.
                fragment.keyColorPreview.setBackgroundColor(color);
                fragment.editor.commit();
                SimpleIME.refreshKeyboard();
                fragment.applyPreferences();
                break;
            }

            default: {

                // This is the same text_color key that ColorSelectAdapterListener's default branch
                // writes for KeyboardSetting.
                fragment.editor.putInt("text_color", color);
                fragment.editor.commit();
                SimpleIME.refreshKeyboard();
                fragment.applyPreferences();
                fragment.fontColorView.setBackgroundColor(color);
                break;
            }
        }
    }

    private final int index;
    private final KeyboardCustomizeFragment settingsRef;
}
