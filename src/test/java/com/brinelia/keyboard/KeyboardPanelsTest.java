/*
 * Exercises the keyboard's panels and toolbar buttons by clicking views in its input view. It then
 * reads back visibility, the current layout's first key code, colours and started intents. Each
 * test binds a fresh SimpleIME to a new field through Harness. layout() gives the input view a
 * 1080 by 2400 size so list, grid and pager children exist before they are clicked. Opening a
 * panel hides the main key area, customKbdLayout or keyboardLayout, and its toggle or close button
 * brings it back.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AppHolder;
import app.data.DatabaseHelper;
import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    /**
     * Without an explicit measure and layout the lists, grids and pager have no child views to
     * click.
     */
    private static void layout(SimpleIME ime) {
        ime.inputView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY));
        ime.inputView.layout(0, 0, 1080, 2400);
    }

    private static void click(SimpleIME ime, int id) {
        ime.inputView.findViewById(id).performClick();
    }

    /**
     * The first key's primary code shows which layout is loaded: 'q' for letters, '1' for digits,
     * and 2325 or 2309 for the two pages of the Hindi layout.
     */
    private static int firstCode(SimpleIME ime) {
        return ime.currentKeyboard.getKeys().get(0).codes[0];
    }

    private static CharSequence title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText();
    }

    private static int colour(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void selectedLanguageRowSwitchesLayoutAndPageKeysTurnPages() {
        // Writes updateLanguage(2, 1) to the database before the keyboard is built. The language
        // panel then lists two rows, the second titled Hindi.
        new DatabaseHelper(Harness.context(), 0).updateLanguage(2, 1);
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        click(ime, R.id.iv_more_setting);
        click(ime, R.id.iv_s_language);
        assertEquals(View.VISIBLE, ime.selectedLanguageLayout.getVisibility());
        layout(ime);
        ListView list = ime.selectedLanguageList;
        assertEquals(2, list.getChildCount());
        assertEquals("Hindi", title(list.getChildAt(1)));
        // Choosing the second row switches the layout. The show-more button then hides the
        // language list and shows the settings panel again.
        list.getChildAt(1).performClick();
        click(ime, R.id.iv_show_more_setting);
        assertEquals(View.GONE, ime.selectedLanguageLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.moreSettingLayout.getVisibility());
        assertEquals(2325, firstCode(ime));
        Harness.tap(ime, 2325, 6011);
        assertEquals(2309, firstCode(ime));
        Harness.tap(ime, 6012);
        assertEquals(2325, firstCode(ime));
        assertEquals("\u0915", field.getText().toString());
        // Restarting the input view keeps the chosen language's layout instead of resetting it.
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), true);
        assertEquals(2325, firstCode(ime));
    }

    @Test
    public void emojiTabShowsItsPageAndCellTypesTheEmoji() {
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        click(ime, R.id.iv_emoji);
        assertEquals(View.VISIBLE, ime.emojiLayout.getVisibility());
        assertEquals(View.GONE, ime.keyboardLayout.getVisibility());
        // ll_e4 is the fourth tab, so the pager moves to index 3. That tab takes the selected
        // colour and tab 1 the unselected one.
        click(ime, R.id.ll_e4);
        assertEquals(3, ime.emojiPager.getCurrentItem());
        int on = Harness.context().getColor(R.color.emoji_selected);
        int off = Harness.context().getColor(R.color.emoji_unselected);
        assertEquals(on, colour(ime.emojiTab4));
        assertEquals(off, colour(ime.emojiTab1));
        layout(ime);
        ViewGroup pager = ime.emojiPager;
        View page = null;
        // Keeps the last child whose visibility is VISIBLE; if there is none, page stays null and
        // the next line throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                page = pager.getChildAt(i);
            }
        }
        GridView grid = page.findViewById(R.id.grid);
        // Tapping the first cell of that page types its emoji into the field.
        grid.getChildAt(0).performClick();
        assertEquals("\uD83D\uDC35", field.getText().toString());
        click(ime, R.id.iv_kbd);
        assertEquals(View.GONE, ime.emojiLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.keyboardLayout.getVisibility());
    }

    @Test
    public void panelButtonsOpenTheirScreensInANewProcess() {
        // No splash runs in this test, so a default AppConfig is put into AppHolder.config before
        // the screens are opened.
        AppHolder.config = new AppConfig();
        SimpleIME ime = Harness.keyboard(Harness.field());
        click(ime, R.id.iv_more_setting);
        // ids and screens are parallel arrays, so clicking ids[i] must start screens[i]. The home
        // and settings buttons both lead to MainPage, and both theme buttons to Theme.
        int[] ids = {R.id.iv_theme, R.id.iv_voice_search, R.id.iv_google_search, R.id.iv_home_setting,
                R.id.iv_s_setting, R.id.ll_hot_keys, R.id.ll_themes, R.id.ll_set_image, R.id.ll_set_icon,
                R.id.iv_s_add_languages, R.id.iv_add_msg};
        Class<?>[] screens = {Theme.class, VoiceSearch.class, GoogleSearch.class, MainPage.class, MainPage.class,
                HotKeys.class, Theme.class, Photo.class, KeyIcon.class, Languages.class, AddStatus.class};
        for (int i = 0; i < ids.length; i++) {
            click(ime, ids[i]);
            // The service is not an activity, so the start is recorded on the application, and the
            // intent must carry FLAG_ACTIVITY_NEW_TASK as any start from a non-activity context
            // must.
            Intent next = shadowOf(ime.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Only the first button, iv_theme, is checked for closing the settings panel.
            if (i == 0) {
                assertEquals(View.GONE, ime.moreSettingLayout.getVisibility());
            }
            // Each target is opened to show it starts, and MainPage's theme row must in turn lead
            // to Theme.
            Activity screen = Harness.open(next, screens[i].asSubclass(Activity.class));
            if (screen instanceof MainPage) {
                ((MainPage) screen).themeLayout.performClick();
                assertEquals(Theme.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void panelTogglesSwitchPanelsAndLayouts() {
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        // A toggle button shows its panel on the first click and hides it on the second, swapping
        // it with customKbdLayout.
        click(ime, R.id.iv_status);
        assertEquals(View.VISIBLE, ime.defaultMsgLayout.getVisibility());
        assertEquals(View.GONE, ime.customKbdLayout.getVisibility());
        click(ime, R.id.iv_status);
        assertEquals(View.GONE, ime.defaultMsgLayout.getVisibility());
        click(ime, R.id.iv_more_setting);
        assertEquals(View.VISIBLE, ime.moreSettingLayout.getVisibility());
        assertEquals(View.GONE, ime.customKbdLayout.getVisibility());
        click(ime, R.id.iv_more_setting);
        assertEquals(View.GONE, ime.moreSettingLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.customKbdLayout.getVisibility());
        // iv_digit switches to the digit layout and changes the button image. '7' typed there
        // appears in the field, and a second click returns to letters.
        click(ime, R.id.iv_digit);
        assertEquals('1', firstCode(ime));
        assertEquals(R.mipmap.iv_km_123_2, shadowOf(ime.numberSwitchButton.getDrawable()).getCreatedFromResId());
        Harness.tap(ime, '7');
        click(ime, R.id.iv_digit);
        assertEquals('q', firstCode(ime));
        assertEquals("7", field.getText().toString());
        // iv_keyboard inverts the soft input visibility whatever it was, so the current value is
        // read first.
        InputMethodManager imm = (InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        click(ime, R.id.iv_keyboard);
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
    }
}
