/*
 * Handles the confirm button of the category rename dialog, writing the typed name to the database
 * and then to the shared name list before refreshing the visible adapters.
 */
package app.emoji;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brinelia.keyboard.AddStatus;
import com.brinelia.keyboard.SimpleIME;

import app.common.AppShared;

/**
 * Confirm handler of the rename dialog. It writes the new name for categoryId and mirrors it into
 * AppShared.categoryNames at position.
 */
public final class UpdateCategoryListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int categoryId, position;
    public final Dialog dialog;
    public final EditText input;

    public UpdateCategoryListener(CategoryAdapter adapter, Dialog dialog, EditText input, int id, int i) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.input = input;
        this.categoryId = id;
        this.position = i;
    }

    public final void onClick(View v) {
        // The dialog closes before validation, so an empty entry closes it too and only shows a
        // toast.
        this.dialog.dismiss();
        String catname = this.input.getText().toString();
        // Only a zero-length string is rejected; a name of spaces passes and is saved.
        if (catname.isEmpty()) {
            Toast.makeText(this.adapter.context, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
            return;
        }
        // cat_name is bound through the argument array, and every row with this cat_id gets the
        // new name.
        CategoryAdapter.dbHelper.getWritableDatabase().execSQL("UPDATE category SET cat_name=? WHERE cat_id=" + this.categoryId, new Object[]{catname});
        Toast.makeText(this.adapter.context, "Update Successfull", Toast.LENGTH_SHORT).show();
        this.input.setText("");
        AppShared.categoryNames.set(this.position, catname);
        // AddStatus.categoryAdapter is notified with no null check, so it must exist;
        // AppShared.categoryAdapter is only notified when set.
        AddStatus.categoryAdapter.notifyDataSetChanged();
        boolean hotKeysShown = SimpleIME.isHotKeysShown;
        if (AppShared.categoryAdapter != null) {
            AppShared.categoryAdapter.notifyDataSetChanged();
        }
    }
}
