/*
 * Dispatches clicks from many list cells by mode. It reads the row's position from the view id and
 * the data from the adapter or activity held in target. Picking a theme, key icon or language
 * writes SharedPreferences and then refreshes the keyboard, while text cells are typed into the
 * current input field. Mode and target must match, since each branch casts target to its own type.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.data.DatabaseHelper;
import app.emoji.BackgroundAdapter;
import app.emoji.MultiModeAdapter;
import app.emoji.ThemeAdapter;
import com.brinelia.keyboard.KeyIcon;
import com.brinelia.keyboard.R;
import com.brinelia.keyboard.SimpleIME;
import com.brinelia.keyboard.Theme;

import java.util.Arrays;

/**
 * Click handler of the app's list cells, chosen by mode. Rows carry their position as view id.
 * 1 background store cell, 2 emoji page title, 3 keyboard message row, 4/5 demo key cells,
 * 6 emoji cell, 7 key-icon cell, 8 language row, 9 selected-language row, 10 theme row,
 * 11 KeyIcon back, 12 Theme back.
 */
public final class ListCellClickListener implements View.OnClickListener {
    /** First layout page of each language, in DatabaseHelper.LANGUAGES order. */
    public static final int[] FIRST_PAGES = {R.xml.qwerty, R.xml.hindi1, R.xml.hindi_qwerty1, R.xml.guj_qwerty1,
            R.xml.gujarati1, R.xml.urdu1, R.xml.bulgarian1, R.xml.georgian1, R.xml.greek1, R.xml.japanese1,
            R.xml.korean1, R.xml.norwegian1, R.xml.russian1, R.xml.serbian1, R.xml.swedish1, R.xml.thai1,
            R.xml.turkish1, R.xml.ukrainian1, R.xml.azerty1, R.xml.qwertzy1};

    public final Object target;
    public final int mode;

    public ListCellClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Adapters set each row view's id to its position, so pos indexes the adapter lists
        // directly.
        int pos = v.getId();
        switch (mode) {
            case 1: {
                BackgroundAdapter adapter = (BackgroundAdapter) target;
                storeTheme(adapter.editor, (Integer) adapter.images.get(pos), pos);
                Toast.makeText(adapter.context, "Background set", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2:
            case 3:
                // The page title and a message row type their own text.
                commit(((TextView) (mode == 3 ? v.findViewById(R.id.tv_title) : v)).getText());
                break;
            case 4:
            case 5: {
                // A demo key shows its label, as the keyboard's key preview would.
                MultiModeAdapter adapter = (MultiModeAdapter) target;
                Toast.makeText(adapter.context, (CharSequence) adapter.items.get(pos), Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                MultiModeAdapter adapter = (MultiModeAdapter) target;
                // The item is a Unicode code point. Character.toChars turns a code point above
                // 0xFFFF into a two-char surrogate pair, so emoji outside the basic plane are
                // typed whole.
                commit(new String(Character.toChars((Integer) adapter.items.get(pos))));
                break;
            }
            case 7: {
                MultiModeAdapter adapter = (MultiModeAdapter) target;
                // In this mode the adapter's aux slot holds the preferences editor.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) adapter.aux;
                editor.putInt("key_bg", (Integer) adapter.items.get(pos));
                editor.commit();
                SimpleIME.refreshKeyboard();
                Toast.makeText(adapter.context, "Key icon set", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                // Toggled in the shared list only; the Save button writes the list to the database.
                MultiModeAdapter adapter = (MultiModeAdapter) target;
                java.util.ArrayList states = (java.util.ArrayList) adapter.aux;
                // A state of 1 becomes 0 and any other value becomes 1, so 0 -> 1 and 1 -> 0.
                states.set(pos, (Integer) states.get(pos) == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
                break;
            }
            case 9: {
                // The keyboard loads selected_lang_id when the list closes (panel index 23).
                MultiModeAdapter adapter = (MultiModeAdapter) target;
                String name = (String) adapter.items.get(pos);
                int index = Arrays.asList(DatabaseHelper.LANGUAGES).indexOf(name);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) adapter.aux;
                editor.putString("selected_language", name);
                // The stored id is the language's first XML layout page, not its database lang_id.
                // "Gujarati" has index 4 and stores R.xml.gujarati1; a name not in LANGUAGES falls
                // back to R.xml.qwerty.
                editor.putInt("selected_lang_id", index < 0 ? R.xml.qwerty : FIRST_PAGES[index]);
                editor.commit();
                adapter.notifyDataSetChanged();
                SimpleIME.refreshKeyboard();
                break;
            }
            case 10: {
                ThemeAdapter adapter = (ThemeAdapter) target;
                // theme_pos records which row was chosen, and the adapter is redrawn afterwards.
                storeTheme(adapter.editor, (Integer) adapter.themes.get(pos), pos);
                adapter.notifyDataSetChanged();
                break;
            }
            case 11:
                ((KeyIcon) target).onBackPressed();
                break;
            case 12:
                ((Theme) target).onBackPressed();
                break;
            default:
                break;
        }
    }

    /** The picked image becomes the keyboard's theme background; photo and colour are cleared. */
    private static void storeTheme(SharedPreferences.Editor editor, int image, int pos) {
        editor.putInt("theme_bg", image);
        editor.putString("bg_uri", "");
        editor.putInt("bg_color", 0);
        editor.putInt("theme_pos", pos);
        // commit() writes synchronously, so all four keys are stored before refreshKeyboard runs.
        editor.commit();
        SimpleIME.refreshKeyboard();
    }

        /** Types the text into the field the keyboard is serving. */
    private static void commit(CharSequence text) {
        // With no connection the text is dropped silently; the 1 passed to commitText puts the
        // cursor just after the inserted text.
        if (SimpleIME.currentInputConnection != null) {
            SimpleIME.currentInputConnection.commitText(text, 1);
        }
    }
}
