/*
 * Stores the tapped grid image as a key background, then refreshes the keyboard and the fragment's
 * preview. The image list and the editor belong to the fragment.
 */
package common;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import app.handlers.KeyboardCustomizeFragment;
import com.brinelia.keyboard.SimpleIME;

/** Key image grid: mode 3 sets key_bg (portrait), mode 2 key_bg2 (landscape); the dialog's buttons close it. */
public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardCustomizeFragment fragment;
    public final int mode;
    public final Dialog dialog;

    public ImageItemClickListener(KeyboardCustomizeFragment fragment, int mode, Dialog dialog) {
        this.fragment = fragment;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only mode 2 writes key_bg2; mode 3 and every other mode write key_bg.
        switch (mode) {
            case 2:
                fragment.editor.putInt("key_bg2", (Integer) fragment.keyImages.get(position));
                break;
            default:
                fragment.editor.putInt("key_bg", (Integer) fragment.keyImages.get(position));
                break;
        }
        // commit() writes synchronously, so the key is stored before refreshKeyboard and
        // applyPreferences run.
        fragment.editor.commit();
        SimpleIME.refreshKeyboard();
        fragment.applyPreferences();
    }
}
