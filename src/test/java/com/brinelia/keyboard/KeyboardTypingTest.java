/*
 * Drives the SimpleIME keyboard against real EditText fields under Robolectric. It checks shift
 * and page switching, deletion, the Enter key's editor actions or newline, long-held digits, and
 * the hold-to-repeat space, delete and enter buttons. Fields come either from Harness.field() or
 * from attached(). attached() also records editor action ids and negated key codes into one
 * caller-owned list, so the order of both kinds of event can be asserted together. touch() feeds
 * raw touch events to the keyboard view's buttons.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {
    private static EditText attached(int imeOptions, List<Integer> actions) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(host);
        field.setImeOptions(imeOptions);
        // The field is made single-line whenever an action is set, so Enter fires that action
        // instead of breaking the line; with no action it stays multi-line and takes a newline.
        field.setSingleLine(imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED);
        // IME_NULL is neither recorded nor consumed; any other id is added, and add returning true
        // consumes the action.
        field.setOnEditorActionListener((v, id, e) -> id != EditorInfo.IME_NULL && actions.add(id));
        // Key codes are stored negated, e.g. Enter as -KeyEvent.KEYCODE_ENTER, so they never clash
        // with action ids; add always returns true, so the listener returns false and the field
        // still handles the key.
        field.setOnKeyListener((v, code, e) -> !actions.add(-code));
        host.setContentView(field);
        field.requestFocus();
        return field;
    }

    private static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        // Touches at (1, 1), inside the button, with both down time and event time set to now.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void shiftCapsAndDeleteRules() {
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        // One shift stays on for both letters until the second shift, giving "ABc".
        Harness.tap(ime, -1, 'a', 'b', -1, 'c');
        Harness.tap(ime, 5001);
        // Code 5001 switches to a layout whose first key is the capital Q.
        assertEquals('Q', ime.currentKeyboard.getKeys().get(0).codes[0]);
        Harness.tap(ime, 'D', 'e');
        // After 'D' and 'e' the first key reads q again.
        assertEquals('q', ime.currentKeyboard.getKeys().get(0).codes[0]);
        Harness.tap(ime, 5011, 'F', 'G', 5002, 'h');
        assertEquals("ABcDeFGh", field.getText().toString());
        // Two deletes remove "Gh" from "ABcDeFGh".
        Harness.tap(ime, -5, -5);
        assertEquals("ABcDeF", field.getText().toString());
        // The emoji is one code point stored as two chars; a single delete must remove both
        // halves, leaving "ABcDeF".
        field.append("\uD83D\uDE00");
        Harness.tap(ime, -5);
        assertEquals("ABcDeF", field.getText().toString());
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(new InputConnectionWrapper(
                field.onCreateInputConnection(new EditorInfo()), false) {
            @Override
            public CharSequence getTextBeforeCursor(int n, int flags) {
                return null;
            }
        }, new EditorInfo());
        // With the connection swapped for one whose getTextBeforeCursor returns null, delete must
        // leave the text untouched and not fail.
        Harness.tap(ime, -5);
        assertEquals("ABcDeF", field.getText().toString());
    }

    @Test
    public void enterSendsEditorActionOrNewline() {
        List<Integer> actions = new ArrayList<>();
        for (int option : new int[]{EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND}) {
            EditText field = attached(option, actions);
            Harness.tap(Harness.keyboard(field), -4);
            Harness.idle(0);
            assertEquals("", field.getText().toString());
        }
        // GO, SEARCH and SEND are 2, 3 and 4; each Enter fired its field's action once and typed
        // nothing.
        assertEquals(List.of(2, 3, 4), actions);
        EditText plain = attached(EditorInfo.IME_ACTION_UNSPECIFIED, actions);
        SimpleIME ime = Harness.keyboard(plain);
        Harness.type(ime, "ab");
        Harness.tap(ime, -4);
        Harness.idle(0);
        Harness.type(ime, "c");
        assertEquals("ab\nc", plain.getText().toString());
        // The plain field got a newline and no editor action; the one Enter tap reached the key
        // listener twice, once for the down event and once for the up event.
        assertEquals(List.of(2, 3, 4, -KeyEvent.KEYCODE_ENTER, -KeyEvent.KEYCODE_ENTER), actions);
    }

    @Test
    public void digitHeldUnderTwoSecondsStaysADigitAndAnUnsetHotKeyTypesNothing() {
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        ime.onPress('3');
        Harness.idle(1500);
        ime.onRelease('3');
        ime.onPress('5');
        Harness.idle(2500);
        ime.onRelease('5');
        Harness.tap(ime, '5');
        // The text ends "35": the 1500 ms hold of 3 still types 3, the 2500 ms hold of 5 types
        // nothing since no hot key is set, and the final tap adds 5.
        assertEquals("35", field.getText().toString());
    }

    @Test
    public void spaceDeleteEnterButtonsRepeatWhileHeld() {
        List<Integer> actions = new ArrayList<>();
        EditText field = attached(EditorInfo.IME_ACTION_SEARCH, actions);
        SimpleIME ime = Harness.keyboard(field);
        View space = ime.inputView.findViewById(R.id.iv_space);
        touch(space, MotionEvent.ACTION_DOWN);
        // Down alone types one space at once, before any repeat.
        assertEquals(" ", field.getText().toString());
        Harness.idle(1000);
        touch(space, MotionEvent.ACTION_UP);
        int typed = field.length();
        // One second held repeats the space several more times.
        assertTrue(typed > 5);
        Harness.idle(1000);
        // After release no more spaces come.
        assertEquals(typed, field.length());
        Harness.type(ime, "ab");
        View delete = ime.inputView.findViewById(R.id.iv_delete);
        touch(delete, MotionEvent.ACTION_DOWN);
        Harness.idle(400);
        touch(delete, MotionEvent.ACTION_UP);
        // 400 ms on delete removes exactly the two letters just typed.
        assertEquals(typed, field.length());
        touch(delete, MotionEvent.ACTION_DOWN);
        Harness.idle(5000);
        touch(delete, MotionEvent.ACTION_UP);
        // Five seconds on delete clears the spaces too.
        assertEquals("", field.getText().toString());
        View enter = ime.inputView.findViewById(R.id.iv_enter);
        touch(enter, MotionEvent.ACTION_DOWN);
        Harness.idle(400);
        touch(enter, MotionEvent.ACTION_UP);
        Harness.idle(1000);
        // A 400 ms hold on enter fires the SEARCH action (3) twice and nothing more after release.
        assertEquals(List.of(3, 3), actions);
        touch(space, MotionEvent.ACTION_DOWN);
        touch(space, MotionEvent.ACTION_CANCEL);
        Harness.idle(1000);
        // Cancel stops the repeat just as release does, leaving only the space typed on down.
        assertEquals(" ", field.getText().toString());
    }
}
