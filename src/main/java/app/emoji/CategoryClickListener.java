/*
 * Handles taps on a category row's update and delete icons. Action 0 opens a rename dialog whose
 * confirm button is an UpdateCategoryListener for the same id and position; any other action
 * deletes the category from the database and, if a row went away, removes the entry from
 * AppShared's lists and refreshes the category adapters. Both paths look up the category id in the
 * adapter's ids list at the row position captured when the listener was made.
 */
package app.emoji;

import android.app.Dialog;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.handlers.DialogDismissClickListener;

import com.brinelia.keyboard.AddStatus;
import com.brinelia.keyboard.R;
import com.brinelia.keyboard.SimpleIME;

import app.common.AppShared;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0 means rename; every other value means delete.
     */
    public final int action;
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        CategoryAdapter categoryAdapter;
        switch (this.action) {
            case 0:
                int id = (Integer) this.adapter.ids.get(this.position);
                categoryAdapter = this.adapter;
                Dialog dialog = new Dialog(categoryAdapter.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_status);
                dialog.setTitle("Pick Background Image");

                final EditText input = dialog.findViewById(R.id.edt_status);
                Button yes = dialog.findViewById(R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                UpdateCategoryListener listener = new UpdateCategoryListener(this.adapter, dialog, input, id, position);
                yes.setOnClickListener(listener);
                no.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                dialog.show();
                return;
            default:
                // The static helper must already exist, created by a CategoryAdapter built in a
                // mode other than 1.
                SQLiteOpenHelper helper = CategoryAdapter.dbHelper;
                int id2 = (Integer) this.adapter.ids.get(this.position);
                boolean deleteStatus = false;
                // delete returns the number of removed rows; for example position 2 with
                // ids.get(2) equal to 7 removes rows with cat_id 7, and a count of 0 skips the
                // toast and all list updates.
                if (helper.getWritableDatabase().delete("category", "cat_id=" + id2, null)  > 0){
                    deleteStatus = true;
                }
                if (deleteStatus) {
                    Toast.makeText(this.adapter.context, "Delete " + ((String) this.adapter.names.get(this.position)) + " Successfully.", Toast.LENGTH_SHORT).show();
                    // Removal by row position assumes AppShared's lists are in the same order as the
                    // adapter's lists.
                    AppShared.categoryNames.remove(this.position);
                    AppShared.categoryIds.remove(this.position);
                    boolean hotKeysShown = SimpleIME.isHotKeysShown;
                    if (AppShared.categoryAdapter != null) {
                        AppShared.categoryAdapter.notifyDataSetChanged();
                    }
                    // Unlike AppShared.categoryAdapter, this one is notified without a null check,
                    // so it must be set before a delete succeeds.
                    AddStatus.categoryAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
