/*
 * Creates the app's SQLite database on first open, with a category table and a language table
 * seeded from LANGUAGES, and sets a language's selected flag on request. Language rows are written
 * with explicit ids, so each seeded row's lang_id equals its LANGUAGES index plus one.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: quick-message categories and the keyboard languages. */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** Languages with keyboard layouts, in lang_id order from 1; English (1) starts selected. */
    public static final String[] LANGUAGES = {"English", "Hindi", "Hindi Qwerty", "Gujarati Qwerty", "Gujarati",
            "Urdu", "Bulgarian", "Georgian", "Greek", "Japanese", "Korean", "Norwegian", "Russian", "Serbian",
            "Swedish", "Thai", "Turkish", "Ukrainian", "Azerty", "Qwertzy"};

    public DatabaseHelper(Context context, int mode) {
        super(context, "photo_keyboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category(cat_id INTEGER PRIMARY KEY AUTOINCREMENT, cat_name TEXT)");
        db.execSQL("CREATE TABLE language(lang_id INTEGER PRIMARY KEY AUTOINCREMENT, lang_name TEXT, lang_selected INTEGER)");
        // Example: index 0 becomes lang_id 1 "English" with lang_selected 1, and index 1 becomes
        // lang_id 2 "Hindi" with 0; every row after the first starts unselected.
        for (int i = 0; i < LANGUAGES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("lang_id", i + 1);
            values.put("lang_name", LANGUAGES[i]);
            values.put("lang_selected", i == 0 ? 1 : 0);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateLanguage(int id, int state) {
        ContentValues values = new ContentValues();
        values.put("lang_selected", state);
        // getWritableDatabase opens the database, running onCreate first if the database does not
        // exist yet; an id with no matching row updates nothing.
        getWritableDatabase().update("language", values, "lang_id=?", new String[]{String.valueOf(id)});
    }
}
