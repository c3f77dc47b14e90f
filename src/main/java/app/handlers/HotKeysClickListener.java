/*
 * Saves or leaves the HotKeys screen depending on the constructor's ordinal. Ordinal 0 copies the
 * text of the ten hot-key fields into preferences and shows a toast. Any other ordinal goes back.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.brinelia.keyboard.HotKeys;

public final class HotKeysClickListener implements View.OnClickListener {

    public HotKeysClickListener(final HotKeys hotKeys, final int ordinal) {
        index = ordinal;
        activityRef = hotKeys;
    }

    public void onClick(View view) {

        HotKeys hotKeys = activityRef;

        switch (index) {
            case 0: {

                // Field hotKeyN is stored under key edN for N from 0 to 9, so renaming a field or
                // a key must keep the pairs aligned; an empty field is saved as an empty string.
                hotKeys.prefsEditor.putString("ed0", hotKeys.hotKey0.getText().toString());
                hotKeys.prefsEditor.putString("ed1", hotKeys.hotKey1.getText().toString());
                hotKeys.prefsEditor.putString("ed2", hotKeys.hotKey2.getText().toString());
                hotKeys.prefsEditor.putString("ed3", hotKeys.hotKey3.getText().toString());
                hotKeys.prefsEditor.putString("ed4", hotKeys.hotKey4.getText().toString());
                hotKeys.prefsEditor.putString("ed5", hotKeys.hotKey5.getText().toString());
                hotKeys.prefsEditor.putString("ed6", hotKeys.hotKey6.getText().toString());
                hotKeys.prefsEditor.putString("ed7", hotKeys.hotKey7.getText().toString());
                hotKeys.prefsEditor.putString("ed8", hotKeys.hotKey8.getText().toString());
                hotKeys.prefsEditor.putString("ed9", hotKeys.hotKey9.getText().toString());
                // commit writes synchronously, but its boolean result is not checked, so the toast
                // appears even if the write fails.
                hotKeys.prefsEditor.commit();
                Toast.makeText(hotKeys.getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();

                break;
            }

            default: {

                hotKeys.onBackPressed();
                break;
            }
        }
    }

    private final int index;
    private final HotKeys activityRef;
}
