/*
 * Shows a list of category rows read from a local SQLite table, with the highest cat_id first, and
 * wires a back control and an add control to AddCategoryClickListener instances told apart by tags
 * 0 and 1. onCreate clears the shared id and name lists in AppShared and stores the database
 * helper, the activity and the list view in static fields. It then calls loadCategories, which
 * reads those statics, so they must be assigned first. The same two shared lists are cleared again
 * when the user goes back.
 */
package com.brinelia.keyboard;

import app.emoji.CategoryAdapter;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AddCategoryClickListener;

import app.common.AppShared;

import app.data.DatabaseHelper;

public class AddStatus extends AppCompatActivity {
    public static DatabaseHelper dbHelper;
    public static AddStatus activity;
    public static ListView statusList;
    public static CategoryAdapter categoryAdapter;
    public EditText editStatus;
    public Button btnAddStatus;
    public ImageView btnBack;

    /**
     * Rebuilds both AppShared lists from the category table and attaches a new adapter to the
     * list. It reads the static dbHelper, activity and statusList, so calling it before onCreate
     * has assigned them throws a NullPointerException.
     */
    public static void loadCategories() {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);

        AppShared.categoryNames.clear();
        AppShared.categoryIds.clear();
        while (cursor.moveToNext()) {
            cursor.getString(0);

            // Column 0 is read as the integer id and column 1 as the name, so the two lists stay
            // index-aligned: entry i of categoryIds belongs to entry i of categoryNames.
            AppShared.categoryIds.add(cursor.getInt(0));
            AppShared.categoryNames.add(cursor.getString(1));

        }
        cursor.close();


        categoryAdapter = new CategoryAdapter(activity, AppShared.categoryIds, AppShared.categoryNames, 0);
        statusList.setAdapter(categoryAdapter);
    }

    @Override
    public final void onBackPressed() {
        AppShared.categoryNames.clear();
        AppShared.categoryIds.clear();
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_status);
        AppShared.categoryNames.clear();
        AppShared.categoryIds.clear();
        this.btnBack = (ImageView) findViewById(R.id.iv_back);
        dbHelper = new DatabaseHelper(getApplicationContext(), 0);
        // activity must be set before loadCategories runs, because the adapter is built with it.
        activity = this;
        statusList = (ListView) findViewById(R.id.lv_status);
        loadCategories();
        this.editStatus = (EditText) findViewById(R.id.ed_status);
        this.btnAddStatus = (Button) findViewById(R.id.iv_add_status);
        this.btnBack.setOnClickListener(new AddCategoryClickListener(this, 0));
        this.btnAddStatus.setOnClickListener(new AddCategoryClickListener(this, 1));
    }
}
