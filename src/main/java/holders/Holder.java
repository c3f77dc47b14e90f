/*
 * Stores the fixed mode that subclasses switch on, plus one helper shared by the overlay knobs.
 */
package holders;

import app.handlers.KeyboardCustomizeFragment;
import com.brinelia.keyboard.SimpleIME;

/** Base of the list-row holders; mode says which row kind (or listener) an instance is. */
public class Holder {
    public final int mode;

    public Holder(int mode) {
        this.mode = mode;
    }

    /** A dark-overlay knob turned: the percent is stored for the keyboard, and the preview follows it. */
    protected static void storeOverlay(KeyboardCustomizeFragment fragment, String key, int progress) {
        fragment.editor.putInt(key, progress);
        fragment.editor.commit();
        // Progress is read as a percent: 40 gives alpha 0.4f and 100 gives 1.0f.
        fragment.keyboardDarkBackground.setAlpha(progress / 100.0f);
        SimpleIME.refreshKeyboard();
    }
}
