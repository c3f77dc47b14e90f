/*
 * Handles clicks on the AddStatus screen. Mode 0 acts as a back button; any other mode reads the
 * edit box and inserts its text as a row in the category table. After an insert it clears the box
 * and calls AddStatus.loadCategories so the shown categories are reloaded. Empty text only shows a
 * prompt.
 */
package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.brinelia.keyboard.AddStatus;

public final class AddCategoryClickListener implements View.OnClickListener {

    public final int mode;

    public final AddStatus status;


    public AddCategoryClickListener(AddStatus status, int mode) {
        this.mode = mode;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.status.onBackPressed();
                return;
            default:
                String text = this.status.editStatus.getText().toString();
                // Only the empty string is rejected; whitespace-only input such as " " passes and
                // is stored.
                if (!text.isEmpty()) {
                    SQLiteDatabase writableDatabase = AddStatus.dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cat_name", text);
                    writableDatabase.insert("category", null, contentValues);
                    Toast.makeText(this.status.getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    // Clearing the box before reloading means a second click with no new input
                    // takes the empty-text branch rather than inserting the same name again.
                    this.status.editStatus.setText("");
                    AddStatus.loadCategories();
                    return;
                }
                Toast.makeText(this.status.getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
