/*
 * Handles taps on the keyboard's panel buttons, with the constructor's index choosing one of 27
 * numbered branches or the default. Many branches swap which of the service's layouts is visible.
 * They keep the static flags isMoreSettingShown, isLanguageShown and isHotKeysShown in step, so a
 * second tap on a button closes its panel and returns to the custom keyboard. Other branches open
 * an app screen through AppShared.launch, turn the emoji pager to a page, or refill the shared
 * AppShared lists from the emoji database before binding an adapter. Because the flags are static,
 * every listener instance reads and writes the same state.
 */
package app.handlers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.emoji.CategoryAdapter;
import app.emoji.MultiModeAdapter;
import app.common.AppShared;
import com.brinelia.keyboard.AddStatus;
import com.brinelia.keyboard.GoogleSearch;
import com.brinelia.keyboard.HotKeys;
import com.brinelia.keyboard.KeyIcon;
import com.brinelia.keyboard.Languages;
import com.brinelia.keyboard.MainPage;
import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.R;
import com.brinelia.keyboard.SimpleIME;
import com.brinelia.keyboard.Theme;
import com.brinelia.keyboard.VoiceSearch;

public final class KeyboardPanelClickListener implements View.OnClickListener {

    private final int index;
    private final SimpleIME ime;

    public KeyboardPanelClickListener(SimpleIME ime, int index) {
        this.index = index;
        this.ime = ime;
    }

    public void onClick(View call_view) {

        switch (index) {
            case 0: {

                // Resets the number-switch icon and clears the two other panel flags, so after
                // this branch only isMoreSettingShown can be true.
                ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isLanguageShown = false;
                SimpleIME.isHotKeysShown = false;

                // Toggles: the first tap shows the default-message list above the keyboard, and
                // the next tap goes back to the custom keyboard.
                if (!SimpleIME.isMoreSettingShown) {

                    SimpleIME.isMoreSettingShown = true;

                    ime.defaultMsgLayout.setVisibility(View.VISIBLE);
                    ime.moreSettingLayout.setVisibility(View.GONE);
                    ime.customKbdLayout.setVisibility(View.GONE);
                    ime.keyboardLayout.setVisibility(View.VISIBLE);
                    ime.emojiLayout.setVisibility(View.GONE);

                    SQLiteDatabase db = ime.emojiManager.getReadableDatabase();
                    // Rows come in descending cat_id order; column 0 is the id and column 1 the
                    // name, added to two lists that stay aligned by position.
                    Cursor c = db.rawQuery("select * from category order by cat_id desc", null);
                    // Both shared lists are cleared before the refill, so repeated taps do not
                    // duplicate entries.
                    AppShared.categoryNames.clear();
                    AppShared.categoryIds.clear();

                    while (c.moveToNext()) {

                        String id = c.getString(0);
                        AppShared.categoryIds.add(c.getInt(0));
                        AppShared.categoryNames.add(c.getString(1));

                        // A new adapter is built and set for every row, and the last one made
                        // remains. If the table is empty, no adapter is set and the list keeps its
                        // previous one.
                        AppShared.categoryAdapter = new CategoryAdapter(ime.getApplicationContext(), AppShared.categoryIds, AppShared.categoryNames, 1);
                        ime.defaultMsgList.setAdapter(AppShared.categoryAdapter);

                    }
                    c.close();

                }

                else {

                    SimpleIME.isMoreSettingShown = false;
                    SimpleIME.isLanguageShown = false;
                    SimpleIME.isHotKeysShown = false;

                    ime.defaultMsgLayout.setVisibility(View.GONE);
                    ime.moreSettingLayout.setVisibility(View.GONE);
                    ime.customKbdLayout.setVisibility(View.VISIBLE);
                    ime.keyboardLayout.setVisibility(View.VISIBLE);
                    ime.emojiLayout.setVisibility(View.GONE);

                }

                break;
            }

            case 1: {

                ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isMoreSettingShown = false;
                SimpleIME.isHotKeysShown = false;

                // Toggles the language and more-settings panel; closing it also reloads the
                // selected keyboard layout.
                if (!SimpleIME.isLanguageShown) {

                    SimpleIME.isLanguageShown = true;

                    ime.moreSettingLayout.setVisibility(View.VISIBLE);
                    ime.keyboardLayout.setVisibility(View.VISIBLE);
                    ime.customKbdLayout.setVisibility(View.GONE);
                    ime.defaultMsgLayout.setVisibility(View.GONE);
                    ime.emojiLayout.setVisibility(View.GONE);

                }

                else {

                    SimpleIME.isLanguageShown = false;
                    SimpleIME.isMoreSettingShown = false;
                    SimpleIME.isHotKeysShown = false;

                    ime.moreSettingLayout.setVisibility(View.GONE);
                    ime.keyboardLayout.setVisibility(View.VISIBLE);
                    ime.customKbdLayout.setVisibility(View.VISIBLE);
                    ime.defaultMsgLayout.setVisibility(View.GONE);
                    ime.moreSettingLayout.setVisibility(View.GONE);
                    ime.emojiLayout.setVisibility(View.GONE);

                    ime.loadSelectedKeyboard();

                }

                break;
            }

            case 2: {

                // Closes all panels and flags before opening the Theme screen, so the keyboard
                // shows its normal layout when the user returns.
                ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isMoreSettingShown = false;
                SimpleIME.isHotKeysShown = false;
                SimpleIME.isLanguageShown = false;

                ime.moreSettingLayout.setVisibility(View.GONE);
                ime.keyboardLayout.setVisibility(View.VISIBLE);
                ime.customKbdLayout.setVisibility(View.VISIBLE);
                ime.defaultMsgLayout.setVisibility(View.GONE);
                ime.emojiLayout.setVisibility(View.GONE);

                AppShared.launch(ime.getApplicationContext(), Theme.class);

                break;

            }
            case 3: {

                AppShared.launch(ime.getApplicationContext(), VoiceSearch.class);

                break;

            }
            case 4: {
                AppShared.launch(ime.getApplicationContext(), GoogleSearch.class);
                break;

            }
            // Indices 5 and 6 both open MainPage.
            case 5: {
                AppShared.launch(ime.getApplicationContext(), MainPage.class);
                break;

            }
            case 6: {
                AppShared.launch(ime.getApplicationContext(), MainPage.class);
                break;

            }
            case 7: {

                // Swaps the more-settings panel for the selected-language list; index 23 reverses
                // this swap.
                ime.moreSettingLayout.setVisibility(View.GONE);
                ime.selectedLanguageLayout.setVisibility(View.VISIBLE);

                AppShared.languageNames.clear();
                AppShared.languageIds.clear();
                AppShared.languageKeys.clear();

                SQLiteDatabase db = ime.emojiManager.getReadableDatabase();
                // Only the names of languages with lang_selected=1 are loaded; languageIds and
                // languageKeys are cleared above and not refilled, so they stay empty after this
                // branch.
                Cursor c = db.rawQuery("select lang_name from language where lang_selected=1", null);

                while (c.moveToNext()) {

                    AppShared.languageNames.add(c.getString(0));
                }
                c.close();

                // The adapter goes into the static SimpleIME.imageLoader field and replaces
                // whatever adapter was there before.
                SimpleIME.imageLoader = new MultiModeAdapter(ime.getApplicationContext(), 6, AppShared.languageNames);
                ime.selectedLanguageList.setAdapter(SimpleIME.imageLoader);

                break;
            }
            case 8: {

                AppShared.launch(ime.getApplicationContext(), HotKeys.class);
                break;

            }

            case 9: {
                AppShared.launch(ime.getApplicationContext(), Theme.class);
                break;

            }
            case 10: {

                AppShared.launch(ime.getApplicationContext(), Photo.class);
                break;

            }
            case 11:{
                AppShared.launch(ime.getApplicationContext(), KeyIcon.class);
                break;

            }

            case 12:{
                // Indices 12 to 20 map to emoji pages 0 to 8, where the page is the index minus
                // 12; for example, index 15 shows page 3.
                ime.emojiPager.setCurrentItem(0);
                break;

            }

            case 13:{
                ime.emojiPager.setCurrentItem(1);
                break;

            }
            case 14:{
                ime.emojiPager.setCurrentItem(2);
                break;

            }
            case 15:{
                ime.emojiPager.setCurrentItem(3);
                break;

            }
            case 16:{
                ime.emojiPager.setCurrentItem(4);
                break;

            }
            case 17:{
                ime.emojiPager.setCurrentItem(5);
                break;

            }
            case 18:{
                ime.emojiPager.setCurrentItem(6);
                break;

            }
            case 19:{
                ime.emojiPager.setCurrentItem(7);
                break;

            }
            case 20:{
                ime.emojiPager.setCurrentItem(8);
                break;

            }

            case 21: {
                // Clears all three flags and shows the custom keyboard with a fresh layout, the
                // same end state as the closing half of the toggles.
                ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isMoreSettingShown = false;
                SimpleIME.isLanguageShown = false;
                SimpleIME.isHotKeysShown = false;
                ime.defaultMsgLayout.setVisibility(View.GONE);
                ime.moreSettingLayout.setVisibility(View.GONE);
                ime.customKbdLayout.setVisibility(View.VISIBLE);
                ime.keyboardLayout.setVisibility(View.VISIBLE);
                ime.emojiLayout.setVisibility(View.GONE);

                ime.loadSelectedKeyboard();

                break;
            }
            case 22: {
                AppShared.launch(ime.getApplicationContext(), Languages.class);
                break;
            }
            case 23: {
                // Reloads the layout, then goes from the language list back to the more-settings
                // panel; no flag is changed, so isLanguageShown keeps its value.
                ime.loadSelectedKeyboard();
                ime.selectedLanguageLayout.setVisibility(View.GONE);
                ime.moreSettingLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 24: {
                AppShared.launch(ime.getApplicationContext(), AddStatus.class);
                break;
            }

            case 25: {

                // Asks the system, through the service's own InputMethodManager, to toggle the
                // soft input with SHOW_FORCED.
                final InputMethodManager imm1 = (InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;

            }
            case 26: {

                // The emoji panel takes the whole area: both keyboard layouts are hidden and all
                // three flags are cleared.
                ime.emojiLayout.setVisibility(View.VISIBLE);
                SimpleIME.isLanguageShown = false;
                SimpleIME.isHotKeysShown = false;
                SimpleIME.isMoreSettingShown = false;

                ime.defaultMsgLayout.setVisibility(View.GONE);
                ime.moreSettingLayout.setVisibility(View.GONE);
                ime.customKbdLayout.setVisibility(View.GONE);
                ime.keyboardLayout.setVisibility(View.GONE);

                break;
            }

            default: {

                // The default index toggles the numeric layout; capsState is reset to 0 on both
                // opening and closing taps.
                SimpleIME.isLanguageShown = false;
                SimpleIME.isMoreSettingShown = false;
                ime.capsState = 0;

                if (!SimpleIME.isHotKeysShown) {

                    SimpleIME.isHotKeysShown = true;
                    ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123_2);

                    // Builds a new Keyboard from R.xml.qwerty_123 on each opening tap and keeps it
                    // in currentKeyboard; invalidate redraws the static keyboardView with the new
                    // keys.
                    ime.currentKeyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);
                    SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
                    SimpleIME.keyboardView.invalidate();

                } else {

                    ime.numberSwitchButton.setImageResource(R.mipmap.iv_km_123);
                    SimpleIME.isHotKeysShown = false;
                    SimpleIME.isMoreSettingShown = false;
                    SimpleIME.isLanguageShown = false;
                    // Closing leaves the choice of layout to loadSelectedKeyboard.
                    ime.loadSelectedKeyboard();

                }

                // Both tap states end on the custom keyboard, with the message, settings and emoji
                // panels hidden.
                ime.defaultMsgLayout.setVisibility(View.GONE);
                ime.moreSettingLayout.setVisibility(View.GONE);
                ime.customKbdLayout.setVisibility(View.VISIBLE);
                ime.keyboardLayout.setVisibility(View.VISIBLE);
                ime.emojiLayout.setVisibility(View.GONE);
                break;
            }
        }

    }

}
