/*
 * Handles theme buttons for the preference keys ending in 2, by the constructor's ordinal. Ordinal
 * 0 applies a built-in background image chosen by the clicked view's id, and 1 to 3 open the
 * fragment's color and image pickers. Any other value picks an image from the gallery. On API 23
 * and later it first requests WRITE_EXTERNAL_STORAGE, unless the first_time_permission preference
 * is true.
 */
package app.handlers;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.SimpleIME;

import app.compat.ColorResolver;

public final class SecondaryThemeClickListener implements View.OnClickListener {

    public SecondaryThemeClickListener(final KeyboardCustomizeFragment provided, final int ordinal) {
        index = ordinal;
        settingsRef = provided;
    }

    public void onClick(View v) {
        KeyboardCustomizeFragment fragment = settingsRef;

        switch (index) {
            case 0: {

                // The view id is used as the position in backgroundImages, so the buttons' ids
                // must match list positions; for example, id 3 stores backgroundImages.get(3) and
                // theme_pos2 3.
                int position = v.getId();
                // Choosing a built-in image clears bg_uri2 and bg_color2, the other two background
                // sources.
                fragment.editor.putInt("theme_bg2", (Integer) fragment.backgroundImages.get(position));
                fragment.editor.putString("bg_uri2", "");
                fragment.editor.putInt("bg_color2", 0);
                fragment.editor.putInt("theme_pos2", position);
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

                // Below API 23, storage permission is granted at install, so the gallery opens at
                // once.
                if (version < 23) {
                    fragment.pickImageFromGallery();
                } else if (fragment.preferences.getBoolean("first_time_permission", false)) {
                    fragment.pickImageFromGallery();
                } else if (version >= 23) {
                    // The request is made on the static Photo.currentActivity, not on the
                    // fragment, with request code 1 for its result callback.
                    ColorResolver.requestPermissions(Photo.currentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    Photo.createAppDirectory();
                }

                break;
            }
        }
    }

    private final KeyboardCustomizeFragment settingsRef;
    private final int index;
}
