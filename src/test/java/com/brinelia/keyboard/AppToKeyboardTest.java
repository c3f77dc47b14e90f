/*
 * Drives the set-up screens and then the keyboard service, covering the enabled language list, a
 * hot-key phrase and the quick-message list. The list helpers force a ListView to measure and lay
 * out at 480 by 4000 pixels, so its rows exist as child views before they are read or clicked.
 * Each keyboard is bound to a fresh EditText, and its output is checked as that field's text.
 */
package com.brinelia.keyboard;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the set-up screens save is what the keyboard offers. */
@RunWith(RobolectricTestRunner.class)
public class AppToKeyboardTest {
    private static <T extends Activity> T open(Class<T> type) {
        return Harness.open(new Intent(Harness.context(), type), type);
    }

    /**
     * A ListView creates row views only during layout, so it is laid out again before each read. i
     * indexes visible children, which match adapter positions while the first row is at the top. A
     * row that falls below 4000 pixels would come back null.
     */
    private static View row(ListView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }

    /**
     * Reads each row's tv_title by adapter position, laying the list out again for every row.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    private static boolean on(ListView list, int i) {
        return ((Switch) row(list, i).findViewById(R.id.switchView)).isChecked();
    }

    /**
     * Opens the keyboard's language panel with its button and lists the titles shown there.
     */
    private static List<String> keyboardLanguages(SimpleIME ime) {
        ime.languageButton.performClick();
        return titles(ime.selectedLanguageList);
    }

    @Test
    public void savedLanguagesAreTheKeyboardsLanguageListAndOneStaysOn() {
        Harness.splash();
        Languages l = open(Languages.class);
        ListView list = l.findViewById(R.id.lv_languages);
        // Tapping a row toggles its switch. Row 0 ends up off and row 2 on after saving, so the
        // keyboard lists only "Hindi Qwerty".
        row(list, 0).performClick();
        row(list, 2).performClick();
        l.saveButton.performClick();
        SimpleIME ime = Harness.keyboard(Harness.field());
        assertEquals(asList("Hindi Qwerty"), keyboardLanguages(ime));
        l = open(Languages.class);
        list = l.findViewById(R.id.lv_languages);
        assertFalse(on(list, 0));
        assertTrue(on(list, 2));

        // Turning off the last enabled language and saving would leave none. The screen switches
        // row 0 back on, and the keyboard falls back to English alone.
        row(list, 2).performClick();
        l.saveButton.performClick();
        assertTrue(on(list, 0));
        assertEquals(asList("English"), keyboardLanguages(ime));
    }

    @Test
    public void aSavedHotKeyIsWhatTheDigitsLongPressTypes() {
        HotKeys h = open(HotKeys.class);
        h.hotKey2.setText("On my way");
        h.saveLayout.performClick();
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        // Holding '2' for 3000 ms counts as a long press and types the saved hot-key text. A plain
        // tap afterwards types the digit itself.
        ime.onPress('2');
        Harness.idle(3000);
        ime.onRelease('2');
        assertEquals("On my way", field.getText().toString());
        Harness.tap(ime, '2');
        assertEquals("On my way2", field.getText().toString());
    }

    @Test
    public void quickMessagesAreAddedRenamedDeletedAndTypedFromTheKeyboard() {
        AddStatus a = open(AddStatus.class);
        // An empty edit box is refused with a toast. The list then shows the three messages newest
        // first, as Later, Busy, Hi, so row 1 is Busy and becomes "Busy now".
        a.btnAddStatus.performClick();
        assertEquals("Please Enter Text into Edit box.", ShadowToast.getTextOfLatestToast());
        for (String s : new String[]{"Hi", "Busy", "Later"}) {
            a.editStatus.setText(s);
            a.btnAddStatus.performClick();
        }
        ListView list = AddStatus.statusList;
        row(list, 1).findViewById(R.id.iv_update).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_status)).setText("Busy now");
        d.findViewById(R.id.yes).performClick();
        assertFalse(d.isShowing());
        // Closing the edit dialog with no leaves row 0 unchanged.
        row(list, 0).findViewById(R.id.iv_update).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.no).performClick();
        assertFalse(d.isShowing());
        assertEquals(asList("Later", "Busy now", "Hi"), titles(list));

        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        // The flag is static and shared by every SimpleIME, so it is set to a known value before
        // the status button is clicked.
        SimpleIME.isMoreSettingShown = false;
        ime.inputView.findViewById(R.id.iv_status).performClick();
        assertEquals(asList("Later", "Busy now", "Hi"), titles(ime.defaultMsgList));
        // Tapping the second message types it into the bound field.
        row(ime.defaultMsgList, 1).performClick();
        assertEquals("Busy now", field.getText().toString());

        // Deleting row 1 twice removes "Busy now" and then "Hi", which has moved up into row 1.
        // Only "Later" is left, both on this screen and on a newly opened one.
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(asList("Later"), titles(list));
        assertEquals(asList("Later"), titles(open(AddStatus.class).statusList));
    }
}
