package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.brinelia.keyboard.HotKeys;

/**
 * Index 0 saves the hot keys. Any other index goes back without saving.
 */
public final class HotKeysClickListener implements View.OnClickListener {

    public HotKeysClickListener(final HotKeys hotKeys, final int ordinal) {
        index = ordinal;
        activityRef = hotKeys;
    }

    public void onClick(View view) {

        HotKeys hotKeys = activityRef;

        switch (index) {
            case 0: {

                // Key edN stores the text of editN for N from 0 to 9, so renumbering either side
                // breaks the pairing. Empty fields are stored as empty strings.
                hotKeys.editor.putString("ed0", hotKeys.edit0.getText().toString());
                hotKeys.editor.putString("ed1", hotKeys.edit1.getText().toString());
                hotKeys.editor.putString("ed2", hotKeys.edit2.getText().toString());
                hotKeys.editor.putString("ed3", hotKeys.edit3.getText().toString());
                hotKeys.editor.putString("ed4", hotKeys.edit4.getText().toString());
                hotKeys.editor.putString("ed5", hotKeys.edit5.getText().toString());
                hotKeys.editor.putString("ed6", hotKeys.edit6.getText().toString());
                hotKeys.editor.putString("ed7", hotKeys.edit7.getText().toString());
                hotKeys.editor.putString("ed8", hotKeys.edit8.getText().toString());
                hotKeys.editor.putString("ed9", hotKeys.edit9.getText().toString());
                // commit() writes synchronously, so the values are stored before the toast
                // appears.
                hotKeys.editor.commit();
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
