/*
 * Handles theme buttons for the preference keys without a suffix, by the constructor's ordinal.
 * Ordinal 0 applies a built-in background image selected by the clicked view's id, and 1 to 3 open
 * the fragment's pickers. Any other value picks an image from the gallery. On API 23 and later it
 * first requests WRITE_EXTERNAL_STORAGE, unless the first_time_permission preference is true.
 */
package app.handlers;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.SimpleIME;

import app.compat.ColorResolver;

public final class ThemeClickListener implements View.OnClickListener {

    public ThemeClickListener(final KeyboardCustomizeFragment provided, final int ordinal) {

        index = ordinal;
        settingsRef = provided;
    }

    public void onClick(View v) {

        KeyboardCustomizeFragment fragment = settingsRef;

        switch (index) {
            case 0: {

                // The view id indexes backgroundImages, so button ids must equal list positions;
                // for example, id 2 stores backgroundImages.get(2) and sets theme_pos to 2.
                int position = v.getId();
                // A built-in image clears bg_uri and bg_color, so the image is the only background
                // source.
                fragment.editor.putInt("theme_bg", (Integer) fragment.backgroundImages.get(position));
                fragment.editor.putString("bg_uri", "");
                fragment.editor.putInt("bg_color", 0);
                fragment.editor.putInt("theme_pos", position);
                fragment.editor.commit();
                SimpleIME.refreshKeyboard();
                fragment.applyPreferences();

                break;
            }
            case 1: {

                fragment.showBackgroundColorPicker();
                break;

            }
            case 2: {

                fragment.showBackgroundImagePicker();
                break;

            }
            case 3: {
                fragment.showKeyColorPicker();
                break;

            }
            default: {

                int version = Build.VERSION.SDK_INT;

                // Storage permission is granted at install below API 23, so the gallery opens
                // directly.
                if (version < 23) {
                    fragment.pickImageFromGallery();
                } else if (fragment.preferences.getBoolean("first_time_permission", false)) {
                    fragment.pickImageFromGallery();
                } else if (version >= 23) {
                    // Request code 1 identifies this request in the permission callback of the
                    // static Photo.currentActivity.
                    ColorResolver.requestPermissions(Photo.currentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    Photo.createAppDirectory();
                }
                break;
            }
        }
    }

    private final int index;
    private final KeyboardCustomizeFragment settingsRef;
}
