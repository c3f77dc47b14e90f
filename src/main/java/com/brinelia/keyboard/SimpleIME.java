/*
 * Runs a soft-keyboard input method: it inflates one layout holding a KeyboardView and several
 * panels (default messages, more settings, language list, emoji pager), hands each panel button to
 * a listener object tagged with an integer, and turns key events into text committed through the
 * current InputConnection. Key handling is split across three callbacks: onPress swaps layouts for
 * codes in 5001..6044 and starts a countdown for digit keys, onKey types letters and symbols,
 * handles delete, enter and shift, and gives sound and vibration feedback, and onRelease commits
 * digit keys or their stored strings. State is shared through the SharedPreferences file
 * "photo_keyboard" (chosen layout, backgrounds per orientation, feedback switches) and through
 * static fields such as keyboardView and currentInputConnection. onCreateInputView must run before
 * onStartInputView and the background methods, because it assigns the preferences and every view
 * those methods use.
 */
package com.brinelia.keyboard;

import app.emoji.EmojiPagerAdapter;
import app.emoji.MultiModeAdapter;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.DelayedTask;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

import app.data.DatabaseHelper;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

import app.callbacks.BackgroundTransitionListener;
import app.handlers.ContextHolder;
import app.handlers.KeyboardPanelClickListener;
import app.handlers.KeyRepeatTouchListener;
import app.handlers.ImeCountdownTimer;
import app.vibration.VibrationEffects;

/**
 * Implements OnKeyboardActionListener itself, so the one KeyboardView built in createInputView
 * reports every press, key and release to this service.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Static so the static helpers hidePreview and refreshKeyboard can reach it; it holds the view
     * from the latest createInputView call and is null before the first one, so hidePreview throws
     * until then while refreshKeyboard checks for null.
     */
    public static CustomKeyboardview keyboardView;

    public static MultiModeAdapter imageLoader;
    /**
     * These three panel flags are static and onStartInputView sets all of them to false, so each
     * new editor session starts with no panel marked as shown.
     */
    public static boolean isHotKeysShown = false;
    public static boolean isLanguageShown = false;
    public static boolean isMoreSettingShown = false;
    /**
     * Static copy of the connection, refreshed in onStartInputView and at the start of each onKey;
     * onRelease uses it without refreshing, so it writes to whichever editor those two methods saw
     * last.
     */
    public static InputConnection currentInputConnection;
    /**
     * Read only in onRelease for digit keys: a value of 1 or less commits the stored string for
     * that digit, 2 or more commits the digit itself, and onRelease puts it back to 4 after each
     * digit release, so with no other change a digit tap types the digit.
     */
    public int keyReleaseMode = 4;
    /**
     * 0 is the lowercase layout, 1 a capital layout that onKey drops back to lowercase after one
     * letter, and 2 caps lock, which stays until code 5002; onPress sets it together with the
     * matching layout.
     */
    public int capsState = 0;
    /**
     * Created fresh in onPress for each digit press and cancelled in onRelease; onRelease ignores
     * digit releases while it is still null.
     */
    public ImeCountdownTimer longPressTask = null;
    public LinearLayout keyboardLayout;
    public LinearLayout defaultMsgLayout;
    public LinearLayout customKbdLayout;
    public LinearLayout moreSettingLayout;
    public LinearLayout settingButton;
    public LinearLayout languageButton;
    public LinearLayout selectedLanguageLayout;
    public LinearLayout hotKeysLayout;
    public LinearLayout themesLayout;
    public LinearLayout setImageLayout;
    public LinearLayout setIconLayout;

    public ImageView darkOverlay;
    public ImageView addMsgButton;
    public ImageView numberSwitchButton;
    public ImageView showMoreButton;

    public ListView defaultMsgList;
    public ListView selectedLanguageList;

    public RelativeLayout emojiLayout;

    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager emojiPager;
    public LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7, emojiTab8, emojiTab9;
    public TextView emojiText1, emojiText2, emojiText3, emojiText4, emojiText5, emojiText6, emojiText7, emojiText8, emojiText9;
    public KenBurnsView bgImageView;

    public DatabaseHelper emojiManager;
    public MediaPlayer clickSound;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public View inputView;
    public DelayedTask repeatTask;
    public Keyboard currentKeyboard;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the service.
     */
    public final Handler handler = new Handler();
    /**
     * Flipped by the shift key in onKey; while true, typed letters are upper-cased, and every
     * loadKeyboard call sets it again on the new Keyboard so the key labels agree with the text.
     */
    public boolean isShifted = false;

    /**
     * Builds the whole input view on each onCreateInputView call and assigns every view field that
     * onStartInputView, applyBackground, applyDarkTransparency and highlightEmojiTab later touch;
     * it also opens the preferences, so prefs stays null until this has run.
     */
    @SuppressLint("InflateParams")
    private View createInputView() {
        // Get preferences
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        // The editor is kept in a field so onConfigurationChanged can store the orientation
        // without making a new editor each time.
        prefsEditor = prefs.edit();

        // Get keyboard view
        this.inputView = getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView = this.inputView.findViewById(R.id.keyboard);

        // Set keyboard
        this.currentKeyboard = new Keyboard(this, this.prefs.getInt("selected_lang_id", R.xml.qwerty));
        // The layout comes from the XML resource id stored under selected_lang_id, or R.xml.qwerty
        // when none is stored; the same key is read again in onStartInputView,
        // loadSelectedKeyboard and for code 5004.
        keyboardView.setKeyboard(this.currentKeyboard);
        // Registering this service as the listener is what routes onPress, onKey and onRelease
        // here.
        keyboardView.setOnKeyboardActionListener(this);

        // Refresh keyboard view
        keyboardView.invalidate();

        emojiManager = new DatabaseHelper(getApplicationContext(), 0);

        this.keyboardLayout = this.inputView.findViewById(R.id.ll_keyboard);
        this.defaultMsgLayout = this.inputView.findViewById(R.id.ll_default_msg);
        this.customKbdLayout = this.inputView.findViewById(R.id.ll_custom_kbd);
        this.moreSettingLayout = this.inputView.findViewById(R.id.ll_more_setting);
        this.selectedLanguageLayout = this.inputView.findViewById(R.id.ll_selected_language);
        this.selectedLanguageList = this.inputView.findViewById(R.id.lv_selected_language);
        this.showMoreButton = this.inputView.findViewById(R.id.iv_show_more_setting);
        ImageView addLanguagesButton = this.inputView.findViewById(R.id.iv_s_add_languages);

        // Handle switching to keyboard mode
        LinearLayout kbdButton = this.inputView.findViewById(R.id.iv_kbd);
        // Each panel button gets a KeyboardPanelClickListener holding this service and an integer;
        // the integer is the only thing that differs between these listeners, and in this method
        // each of 0 to 27 is used exactly once.
        kbdButton.setOnClickListener(new KeyboardPanelClickListener(this, 21));

        // Handle space bar
        LinearLayout spaceButton = this.inputView.findViewById(R.id.iv_space);
        // Space, delete and enter get touch listeners rather than click listeners, tagged 0, 1 and
        // 2, so they receive the raw down and up events instead of one click.
        spaceButton.setOnTouchListener(new KeyRepeatTouchListener(this, 0));

        // Handle backspace button
        LinearLayout deleteButton = this.inputView.findViewById(R.id.iv_delete);
        deleteButton.setOnTouchListener(new KeyRepeatTouchListener(this, 1));

        // Handle enter button
        LinearLayout enterButton = this.inputView.findViewById(R.id.iv_enter);
        enterButton.setOnTouchListener(new KeyRepeatTouchListener(this, 2));

        this.numberSwitchButton = this.inputView.findViewById(R.id.iv_123);
        this.defaultMsgList = this.inputView.findViewById(R.id.lv_default_msg);
        this.addMsgButton = this.inputView.findViewById(R.id.iv_add_msg);
        this.settingButton = this.inputView.findViewById(R.id.iv_s_setting);
        this.languageButton = this.inputView.findViewById(R.id.iv_s_language);
        this.hotKeysLayout = this.inputView.findViewById(R.id.ll_hot_keys);
        this.themesLayout = this.inputView.findViewById(R.id.ll_themes);
        this.setImageLayout = this.inputView.findViewById(R.id.ll_set_image);
        this.setIconLayout = this.inputView.findViewById(R.id.ll_set_icon);

        // Handle add button in default messages list
        this.addMsgButton.setOnClickListener(new KeyboardPanelClickListener(this, 24));

        Button showKeyboardButton = this.inputView.findViewById(R.id.iv_keyboard);

        // Handle showing the keyboard
        showKeyboardButton.setOnClickListener(new KeyboardPanelClickListener(this, 25));

        // Handle showing the emoji panel
        LinearLayout emojiControlButton = this.inputView.findViewById(R.id.iv_emoji);
        emojiControlButton.setOnClickListener(new KeyboardPanelClickListener(this, 26));

        LinearLayout numbersButton = this.inputView.findViewById(R.id.iv_digit);
        numbersButton.setOnClickListener(new KeyboardPanelClickListener(this, 27));

        LinearLayout defaultMsgButton = this.inputView.findViewById(R.id.iv_status);
        defaultMsgButton.setOnClickListener(new KeyboardPanelClickListener(this, 0));

        LinearLayout moreSettingButton = this.inputView.findViewById(R.id.iv_more_setting);
        moreSettingButton.setOnClickListener(new KeyboardPanelClickListener(this, 1));

        // Handle start theme screen
        LinearLayout startThemeListButton = this.inputView.findViewById(R.id.iv_theme);
        startThemeListButton.setOnClickListener(new KeyboardPanelClickListener(this, 2));

        // Handle start voice search
        LinearLayout voiceSearchButton = this.inputView.findViewById(R.id.iv_voice_search);
        voiceSearchButton.setOnClickListener(new KeyboardPanelClickListener(this, 3));

        // Handle start google search
        LinearLayout googleSearchButton = this.inputView.findViewById(R.id.iv_google_search);
        googleSearchButton.setOnClickListener(new KeyboardPanelClickListener(this, 4));

        LinearLayout homeSettingButton = this.inputView.findViewById(R.id.iv_home_setting);
        homeSettingButton.setOnClickListener(new KeyboardPanelClickListener(this, 5));

        this.settingButton.setOnClickListener(new KeyboardPanelClickListener(this, 6));

        // Handle start language screen
        this.languageButton.setOnClickListener(new KeyboardPanelClickListener(this, 7));

        this.hotKeysLayout.setOnClickListener(new KeyboardPanelClickListener(this, 8));

        this.themesLayout.setOnClickListener(new KeyboardPanelClickListener(this, 9));

        this.setImageLayout.setOnClickListener(new KeyboardPanelClickListener(this, 10));

        this.setIconLayout.setOnClickListener(new KeyboardPanelClickListener(this, 11));

        addLanguagesButton.setOnClickListener(new KeyboardPanelClickListener(this, 22));
        this.showMoreButton.setOnClickListener(new KeyboardPanelClickListener(this, 23));

        // Releasing the old player before creating a new one frees its native resources when the
        // input view is rebuilt; on the first call clickSound is still null and this is skipped.
        if (clickSound != null) {
            clickSound.release();
        }
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        /**
         * EMOJI PANEL
         */
        ArrayList<String> tabTitles = new ArrayList<>();
        // One title per emoji tab, nine in all, in the same order as emojiTab1 to emojiTab9; the
        // pager adapter is built from this list.
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");
        tabTitles.add(" ");

        // setting emoji tab click events
        this.emojiTab1 = this.inputView.findViewById(R.id.ll_e1);
        this.emojiTab2 = this.inputView.findViewById(R.id.ll_e2);
        this.emojiTab3 = this.inputView.findViewById(R.id.ll_e3);
        this.emojiTab4 = this.inputView.findViewById(R.id.ll_e4);
        this.emojiTab5 = this.inputView.findViewById(R.id.ll_e5);
        this.emojiTab6 = this.inputView.findViewById(R.id.ll_e6);
        this.emojiTab7 = this.inputView.findViewById(R.id.ll_e7);
        this.emojiTab8 = this.inputView.findViewById(R.id.ll_e8);
        this.emojiTab9 = this.inputView.findViewById(R.id.ll_e9);

        // All nine tab labels share one typeface loaded from the app's assets; createFromAsset
        // throws if the file is missing, which would stop the input view from being built.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");
        this.emojiText1 = this.inputView.findViewById(R.id.tv_e1);
        this.emojiText1.setTypeface(typeface);
        // Each label is built from a single code point: a value above 0xFFFF such as 0x1F600
        // becomes a two-char surrogate pair, while 0x270C fits in one char.
        this.emojiText1.setText(codePointToString(0x1F600));

        this.emojiText2 = this.inputView.findViewById(R.id.tv_e2);
        this.emojiText2.setTypeface(typeface);
        this.emojiText2.setText(codePointToString(0x1F49A));

        this.emojiText3 = this.inputView.findViewById(R.id.tv_e3);
        this.emojiText3.setTypeface(typeface);
        this.emojiText3.setText(codePointToString(0x270C));

        this.emojiText4 = this.inputView.findViewById(R.id.tv_e4);
        this.emojiText4.setTypeface(typeface);
        this.emojiText4.setText(codePointToString(0x1F429));

        this.emojiText5 = this.inputView.findViewById(R.id.tv_e5);
        this.emojiText5.setTypeface(typeface);
        this.emojiText5.setText(codePointToString(0x1F349));

        this.emojiText6 = this.inputView.findViewById(R.id.tv_e6);
        this.emojiText6.setTypeface(typeface);
        this.emojiText6.setText(codePointToString(0x1F3E0));

        this.emojiText7 = this.inputView.findViewById(R.id.tv_e7);
        this.emojiText7.setTypeface(typeface);
        this.emojiText7.setText(codePointToString(0x1F384));

        this.emojiText8 = this.inputView.findViewById(R.id.tv_e8);
        this.emojiText8.setTypeface(typeface);
        this.emojiText8.setText(codePointToString(0x1F45C));

        this.emojiText9 = this.inputView.findViewById(R.id.tv_e9);
        this.emojiText9.setTypeface(typeface);
        this.emojiText9.setText(codePointToString(0x1F4F5));

        // The tabs are tagged 12 to 20 in order, so tab n gets n + 11.
        this.emojiTab1.setOnClickListener(new KeyboardPanelClickListener(this, 12));
        this.emojiTab2.setOnClickListener(new KeyboardPanelClickListener(this, 13));
        this.emojiTab3.setOnClickListener(new KeyboardPanelClickListener(this, 14));
        this.emojiTab4.setOnClickListener(new KeyboardPanelClickListener(this, 15));
        this.emojiTab5.setOnClickListener(new KeyboardPanelClickListener(this, 16));
        this.emojiTab6.setOnClickListener(new KeyboardPanelClickListener(this, 17));
        this.emojiTab7.setOnClickListener(new KeyboardPanelClickListener(this, 18));
        this.emojiTab8.setOnClickListener(new KeyboardPanelClickListener(this, 19));
        this.emojiTab9.setOnClickListener(new KeyboardPanelClickListener(this, 20));

        // Add emojis for emoji pager
        this.emojiPager = this.inputView.findViewById(R.id.pager);
        this.emojiPagerAdapter = new EmojiPagerAdapter(this, tabTitles);
        this.emojiPager.setAdapter(this.emojiPagerAdapter);
        // Page and highlight are both set to 0 here so the first tab looks selected before any
        // page change event arrives.
        this.emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);
        // Both image views are found before applyBackground below, which writes to bgImageView.
        this.bgImageView = this.inputView.findViewById(R.id.iv_bg_image);
        this.darkOverlay = this.inputView.findViewById(R.id.iv_dark_image);

        // Load background image/color
        String bgImg = this.prefs.getString("bg_uri", "");
        // A fresh view always uses the portrait keys; onStartInputView then reapplies the set
        // saved for the orientation stored in prefs.
        applyBackground(this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0), bgImg);

        this.bgImageView.setTransitionListener(new BackgroundTransitionListener(this, 14));
        // The KenBurnsView moves between random crops of the image, each transition lasting 3000
        // ms and easing in and out.
        this.bgImageView.setTransitionGenerator(new RandomTransitionGenerator(3000, new AccelerateDecelerateInterpolator()));
        // Resume the background animation
        this.bgImageView.r = false;
        this.bgImageView.q = System.currentTimeMillis();
        this.bgImageView.invalidate();
        this.emojiPager.setOnPageChangeListener(new ContextHolder(this, 1));

        // emojiLayout is found last; onStartInputView hides it, so it must exist before the first
        // session starts.
        this.emojiLayout = this.inputView.findViewById(R.id.rel_emoji);
        return this.inputView;
    }
    /**
     * Converts one Unicode code point to a String of one or two chars through Character.toChars;
     * an invalid code point makes toChars throw IllegalArgumentException.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
    /**
     * Static and unguarded: it dereferences keyboardView, so it throws NullPointerException until
     * createInputView has assigned that field.
     */
    public static void hidePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * invalidate alone repaints the view, while invalidateAllKeys also marks every key dirty so
     * changed labels or shift state are redrawn; before the view exists this does nothing.
     */
    public static void refreshKeyboard() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }
    /**
     * Called once per key after onPress; codes are Keyboard constants for delete, done and shift,
     * character values for typed keys, and 5000 to 6999 for layout keys. Steps run in a fixed
     * order: preview, connection, system sound, text change, vibration, click sound.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        // Hide preview if it is already being shown
        if (primaryCode == 6001 ||
                primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            // If hiding the preview throws, which happens while keyboardView is null, the key is
            // dropped entirely: no text, sound or vibration follows.
            try {
                hidePreview();
            } catch (Exception e) {
                return;
            }
        }


        // Fetched on every key so the text goes to the editor that has focus now.
        currentInputConnection = getCurrentInputConnection();
        // Sound choice: delete gets the delete effect, done and code 10 get the return effect, 32
        // gets the space bar effect, and any other code the standard one; for example primaryCode
        // 32 reaches the inner else and plays FX_KEYPRESS_SPACEBAR.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
        } else if (primaryCode != Keyboard.KEYCODE_DONE && primaryCode != 10) {
            if (primaryCode != 32) {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            } else {
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
            }
        } else {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // When user tries to delete a character
            hidePreview();
            // Reads only the one char before the cursor; a null or empty result, as at the start
            // of a field, means nothing is deleted.
            String before = (String) currentInputConnection.getTextBeforeCursor(1, 0);
            if (before != null && !before.isEmpty()) {
                // Delete two chars for the second half of a surrogate pair (an emoji), else one
                char ch = before.charAt(0);
                // A low surrogate is never an identifier start, so the first branch only takes
                // ordinary letters; for text ending in code point 0x1F600 the last char is its low
                // surrogate, two chars are removed, and no half pair is left behind.
                if (Character.isUnicodeIdentifierStart(ch)) {
                    currentInputConnection.deleteSurroundingText(1, 0);
                } else if (Character.isLowSurrogate(ch)) {
                    currentInputConnection.deleteSurroundingText(2, 0);
                } else {
                    currentInputConnection.deleteSurroundingText(1, 0);
                }
            }

        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // When user presses the Enter button
            hidePreview();
            // IME_MASK_ACTION keeps only the editor action bits and drops the flag bits. For example,
            // imeOptions 0x10000003 gives 3.
            int enterMode = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
            // GO, SEARCH and SEND all go through sendDefaultEditorAction, which asks the editor to
            // run its own action; every other action value falls through to the raw Enter key
            // press.
            if (enterMode == EditorInfo.IME_ACTION_GO) {
                this.sendDefaultEditorAction(true);
            } else if (enterMode == EditorInfo.IME_ACTION_SEARCH) {
                this.sendDefaultEditorAction(true);
            } else if (enterMode != EditorInfo.IME_ACTION_SEND) {
                // This sends KeyEvent(ACTION_DOWN, KEYCODE_ENTER) and then its ACTION_UP, a whole
                // key press, so a done or next field sees the up event it acts on.
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else {
                this.sendDefaultEditorAction(true);
            }
        } else if (primaryCode != Keyboard.KEYCODE_SHIFT) {
            // Shift upper-cases letters before any branch below commits them; the cast keeps only
            // the low 16 bits of the code.
            char character = (char) primaryCode;
            if (Character.isLetter(character) && this.isShifted) {
                character = Character.toUpperCase(character);
            }
            // ASCII 48 to 57 are the digits 0 to 9; they are left for onRelease so a long press
            // can replace the digit with stored text.
            if (primaryCode >= 48 && primaryCode <= 57) {
                // Digits are committed in onRelease()
            } else if (primaryCode >= 65 && primaryCode <= 90) {
                // 65 to 90 are the capitals A to Z sent by the capital layouts; with capsState 1
                // the letter is typed and the lowercase layout returns at once, and with capsState
                // 2 every letter is typed and the layout stays.
                if (capsState == 1) {
                    this.currentInputConnection.commitText(String.valueOf(character), 1);
                    loadKeyboard(R.xml.qwerty);
                    capsState = 0;
                }
                if (capsState == 2)
                    this.currentInputConnection.commitText(String.valueOf(character), 1);

            } else if (primaryCode < 5000 || primaryCode > 6999) {
                // Layout keys (5000 to 6999) only switch pages in onPress and type nothing.
                this.currentInputConnection.commitText(String.valueOf(character), 1);
            }
        } else {
            // When user taps the shift button
            hidePreview();
            // The shift state drives both the case of typed letters and the key labels;
            // invalidateAllKeys makes the view redraw the keys after setShifted changes them.
            this.isShifted = !this.isShifted;
            this.currentKeyboard.setShifted(this.isShifted);
            keyboardView.invalidateAllKeys();
        }

        // Give vibration feedback
        if (this.prefs.getBoolean("viberation", true)) {
            // Vibration is on when the "viberation" key is absent; from API 26 the effect comes
            // from VibrationEffects, and on older versions a fixed 50 ms pulse is used.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffects.createKeyPressEffect());
            } else {
                //deprecated in API 26
                vibrator.vibrate(50);
            }
        }

        // Play sound if enabled
        if (this.prefs.getBoolean("sound", true)) {
            // This is the app's own click sound from createInputView, played on top of the system
            // effect above; it is on when the "sound" key is absent.
            this.clickSound.start();
        }
    }

    /**
     * MARK: onText()
     */
    @Override
    public final void onText(CharSequence text) {
    }

    /**
     * MARK: onConfigurationChanged()
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Orientation 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE;
        // the "orientation" preference stores 0 for portrait and 1 for landscape, and each
        // orientation reads its own background keys, the landscape ones ending in 2. Any other
        // orientation value changes nothing.
        super.onConfigurationChanged(newConfig);
        // Before the input view exists, prefs and the views are null; the resulting exception is
        // caught below and the change is ignored, leaving the stored orientation as it was.
        try {
            // Load preferences for keyboard
            if (this.prefsEditor == null) {
                this.prefsEditor = this.prefs.edit();
            }
            if (newConfig.orientation == 1) {
                this.prefsEditor.putInt("orientation", 0);
                // commit writes synchronously, so onStartInputView reads the new orientation even
                // when it runs right after.
                this.prefsEditor.commit();
                String bgImg = this.prefs.getString("bg_uri", "");
                applyBackground(this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0), bgImg);
                applyDarkTransparency(this.prefs.getInt("dark_bg_transparancy", 0));
            } else if (newConfig.orientation == 2) {
                this.prefsEditor.putInt("orientation", 1);
                this.prefsEditor.commit();
                String bgImg = this.prefs.getString("bg_uri2", "");
                applyBackground(this.prefs.getInt("theme_bg2", 0), this.prefs.getInt("bg_color2", 0), bgImg);
                // The dark transparency defaults to 0 in portrait and 2 in landscape, that is
                // alpha 0.0 and 0.02 once applyDarkTransparency divides by 100.
                applyDarkTransparency(this.prefs.getInt("dark_bg_transparancy2", 2));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks one background by priority: a theme id above 0 first, then a non-zero color, then a
     * non-empty uri, then the built-in bg2 image. Color 0 counts as no color, so for themeId 0,
     * color 0xFF000000 and a non-empty uri the solid color is shown and the uri is ignored.
     */
    public final void applyBackground(int themeId, int color, String uri) {
        // Reset bg first
        this.bgImageView.setBackgroundResource(0);
        this.bgImageView.setImageDrawable(null);

        if (themeId > 0) {
            // set background image from theme
            Glide.with(getApplicationContext()).load(Uri.parse(uri)).placeholder(themeId).downsample(DownsampleStrategy.DEFAULT).into(this.bgImageView);
            this.bgImageView.invalidate();
        } else if (color != 0) {
            // Set custom background color
            this.bgImageView.setBackgroundResource(0);
            this.bgImageView.setBackgroundColor(color);
        } else if (!uri.equals("")) {
            Glide.with(getApplicationContext()).load(Uri.parse(uri)).placeholder(R.mipmap.bg2).downsample(DownsampleStrategy.DEFAULT).into(this.bgImageView);
        } else {
            this.bgImageView.setBackgroundResource(R.mipmap.bg2);
        }
    }

    public final void applyDarkTransparency(int value) {
        // Casting before dividing matters: 40 / 100 in int arithmetic is 0, while 40f / 100 gives
        // alpha 0.4. The overlay is made visible on every call, even when alpha is 0.
        float alpha = (float) value / 100;
        this.darkOverlay.setVisibility(View.VISIBLE);
        this.darkOverlay.setAlpha(alpha);
    }

    /**
     * The framework calls this when it needs a new input view; each call builds a fresh view tree
     * and overwrites the static keyboardView.
     */
    @Override
    public final View onCreateInputView() {
        return createInputView();
    }

    /**
     * Runs each time the keyboard is shown for an editor, after onCreateInputView; it returns to
     * the plain keyboard panel, reloads the saved layout, which leaves any symbol or capital page,
     * and reapplies the background for the orientation last stored by onConfigurationChanged.
     * Exceptions in that reload are caught and ignored.
     */
    @Override
    public final void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        currentInputConnection = getCurrentInputConnection();
        // Reset keyboard ui
        isMoreSettingShown = false;
        isHotKeysShown = false;
        isLanguageShown = false;

        // The keyboard and custom keyboard panels are shown and the other three hidden, matching
        // the flags just set to false.
        moreSettingLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        customKbdLayout.setVisibility(View.VISIBLE);
        defaultMsgLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);

        // Reset keyboard
        try {
            loadKeyboard(this.prefs.getInt("selected_lang_id", R.xml.qwerty));
            if (this.prefs.getInt("orientation", 0) == 0) {
                String bgImg = this.prefs.getString("bg_uri", "");
                applyBackground(this.prefs.getInt("theme_bg", 0), this.prefs.getInt("bg_color", 0), bgImg);
                applyDarkTransparency(this.prefs.getInt("dark_bg_transparancy", 0));
            } else {
                String bgImg = this.prefs.getString("bg_uri2", "");
                applyBackground(this.prefs.getInt("theme_bg2", 0), this.prefs.getInt("bg_color2", 0), bgImg);
                applyDarkTransparency(this.prefs.getInt("dark_bg_transparancy2", 2));
            }

            // Refresh keyboard view
            refreshKeyboard();

        } catch (Exception e) {
        }
    }

    /**
     * MARK: onPress()
     */
    @Override
    public final void onPress(int primaryCode) {

        // Runs on touch-down, before onKey. Layout codes replace the whole Keyboard through
        // loadKeyboard and hide the preview so no popup shows for a key that is gone; codes 6011
        // to 6044 come in pairs per language, the odd code loading the layout ending in 2 and the
        // even code the one ending in 1.
        if (primaryCode == 6001) {
            // Hide the preview
            hidePreview();
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Hide the preview
            hidePreview();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Hide the preview
            hidePreview();
        } else if (primaryCode == 5001) {
            // Code 5001 gives capitals for one letter: onKey types the next A to Z and then loads
            // R.xml.qwerty again.
            loadKeyboard(R.xml.eng_qwerty_captial);
            capsState = 1;
            hidePreview();
        } else if (primaryCode == 5002) {
            capsState = 0;
            loadKeyboard(R.xml.qwerty);
            hidePreview();
        } else if (primaryCode == 5011) {
            loadKeyboard(R.xml.eng_qwert_cap_lock);
            capsState = 2;
            hidePreview();
        } else if (primaryCode == 5003) {
            // 5003 and 5006 both load sym_qwerty1, while 5005 loads sym_qwerty2.
            loadKeyboard(R.xml.sym_qwerty1);
            hidePreview();
        } else if (primaryCode == 5004) {
            // 5004 returns to the layout saved under selected_lang_id rather than a fixed one, so
            // leaving the symbol pages lands on the chosen language.
            loadKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));
            hidePreview();
        }  else if (primaryCode == 5005) {
            loadKeyboard(R.xml.sym_qwerty2);
            hidePreview();
        } else if (primaryCode == 5006) {
            loadKeyboard(R.xml.sym_qwerty1);
            hidePreview();
        } else if (primaryCode == 5007) {
            loadKeyboard(R.xml.hindi_qwerty1);
            hidePreview();
        } else if (primaryCode == 5008) {
            loadKeyboard(R.xml.hindi_qwerty2);
            hidePreview();
        } else if (primaryCode == 5009) {
            loadKeyboard(R.xml.guj_qwerty2);
            hidePreview();
        } else if (primaryCode == 5010) {
            loadKeyboard(R.xml.guj_qwerty1);
            hidePreview();
        } else if (primaryCode == 6011) {
            loadKeyboard(R.xml.hindi2);
            hidePreview();
        } else if (primaryCode == 6012) {
            loadKeyboard(R.xml.hindi1);
            hidePreview();
        } else if (primaryCode == 6013) {
            loadKeyboard(R.xml.gujarati2);
            hidePreview();
        } else if (primaryCode == 6014) {
            loadKeyboard(R.xml.gujarati1);
            hidePreview();
        } else if (primaryCode == 6015) {
            loadKeyboard(R.xml.urdu2);
            hidePreview();
        } else if (primaryCode == 6016) {
            loadKeyboard(R.xml.urdu1);
            hidePreview();
        } else if (primaryCode == 6017) {
            loadKeyboard(R.xml.bulgarian2);
            hidePreview();
        } else if (primaryCode == 6018) {
            loadKeyboard(R.xml.bulgarian1);
            hidePreview();
        } else if (primaryCode == 6019) {
            loadKeyboard(R.xml.georgian2);
            hidePreview();
        } else if (primaryCode == 6020) {
            loadKeyboard(R.xml.georgian1);
            hidePreview();
        } else if (primaryCode == 6021) {
            loadKeyboard(R.xml.greek2);
            hidePreview();
        } else if (primaryCode == 6022) {
            loadKeyboard(R.xml.greek1);
            hidePreview();
        } else if (primaryCode == 6023) {
            loadKeyboard(R.xml.japanese2);
            hidePreview();
        } else if (primaryCode == 6024) {
            loadKeyboard(R.xml.japanese1);
            hidePreview();
        } else if (primaryCode == 6025) {
            loadKeyboard(R.xml.korean2);
            hidePreview();
        } else if (primaryCode == 6026) {
            loadKeyboard(R.xml.korean1);
            hidePreview();
        } else if (primaryCode == 6027) {
            loadKeyboard(R.xml.norwegian2);
            hidePreview();
        }  else if (primaryCode == 6028) {
            loadKeyboard(R.xml.norwegian1);
            hidePreview();
        }  else if (primaryCode == 6029) {
            loadKeyboard(R.xml.russian2);
            hidePreview();
        } else if (primaryCode == 6030) {
            loadKeyboard(R.xml.russian1);
            hidePreview();
        } else if (primaryCode == 6031) {
            loadKeyboard(R.xml.serbian2);
            hidePreview();
        }
        else if (primaryCode == 6032) {
            loadKeyboard(R.xml.serbian1);
            hidePreview();
        }
        else if (primaryCode == 6033) {
            loadKeyboard(R.xml.swedish2);
            hidePreview();
        }  else if (primaryCode == 6034) {
            loadKeyboard(R.xml.swedish1);
            hidePreview();
        }  else if (primaryCode == 6035) {
            loadKeyboard(R.xml.thai2);
            hidePreview();
        }  else if (primaryCode == 6036) {
            loadKeyboard(R.xml.thai1);
            hidePreview();
        }  else if (primaryCode == 6037) {
            loadKeyboard(R.xml.turkish2);
            hidePreview();
        }  else if (primaryCode == 6038) {
            loadKeyboard(R.xml.turkish1);
            hidePreview();
        }  else if (primaryCode == 6039) {
            loadKeyboard(R.xml.ukrainian2);
            hidePreview();
        }  else if (primaryCode == 6040) {
            loadKeyboard(R.xml.ukrainian1);
            hidePreview();
        }  else if (primaryCode == 6041) {
            loadKeyboard(R.xml.azerty2);
            hidePreview();
        } else if (primaryCode == 6042) {
            loadKeyboard(R.xml.azerty1);
            hidePreview();
        } else if (primaryCode == 6043) {
            loadKeyboard(R.xml.qwertzy2);
            hidePreview();
        } else if (primaryCode == 6044) {
            loadKeyboard(R.xml.qwertzy1);
            hidePreview();
        }
        else {
            // Any other code, letters and digits included, shows the key preview popup unless the
            // "preview" preference is false; the popup stays enabled for later keys until a hiding
            // code arrives.
            if (this.prefs.getBoolean("preview", true)) {
                keyboardView.setPreviewEnabled(true);
            } else {
                hidePreview();
            }
        }


        // Each digit press starts a new countdown and keeps it in longPressTask, which onRelease
        // checks and cancels.
        if (primaryCode >= 48 && primaryCode <= 57) {
            longPressTask = new ImeCountdownTimer(this);
            longPressTask.start();
        }
    }

    /**
     * Only digit releases act, and only once onPress has created longPressTask. Releasing 51 with
     * keyReleaseMode 1 commits the string under "ed3"; with keyReleaseMode 4 it commits "3"; then
     * the mode is reset to 4 and the countdown cancelled. A null connection throws
     * NullPointerException, which is caught and also skips that reset and cancel.
     */
    @Override
    public final void onRelease(int primaryCode) {
        try {
            if (primaryCode >= 48 && primaryCode <= 57 && this.longPressTask != null) {
                if (this.keyReleaseMode <= 1) {
                    // The stored key is "ed" followed by the digit, that is primaryCode minus 48,
                    // so 48 reads "ed0" and 57 reads "ed9".
                    if (primaryCode == 48) {
                        currentInputConnection.commitText(this.prefs.getString("ed0", ""), 1);
                    }
                    if (primaryCode == 49) {
                        currentInputConnection.commitText(this.prefs.getString("ed1", ""), 1);
                    }
                    if (primaryCode == 50) {
                        currentInputConnection.commitText(this.prefs.getString("ed2", ""), 1);
                    }
                    if (primaryCode == 51) {
                        currentInputConnection.commitText(this.prefs.getString("ed3", ""), 1);
                    }
                    if (primaryCode == 52) {
                        currentInputConnection.commitText(this.prefs.getString("ed4", ""), 1);
                    }
                    if (primaryCode == 53) {
                        currentInputConnection.commitText(this.prefs.getString("ed5", ""), 1);
                    }
                    if (primaryCode == 54) {
                        currentInputConnection.commitText(this.prefs.getString("ed6", ""), 1);
                    }
                    if (primaryCode == 55) {
                        currentInputConnection.commitText(this.prefs.getString("ed7", ""), 1);
                    }
                    if (primaryCode == 56) {
                        currentInputConnection.commitText(this.prefs.getString("ed8", ""), 1);
                    }
                    if (primaryCode == 57) {
                        currentInputConnection.commitText(this.prefs.getString("ed9", ""), 1);
                    }
                }
                // Both checks run, but 1 or less and 2 or more never overlap, so one commit
                // happens per release.
                if (this.keyReleaseMode >= 2) {
                    currentInputConnection.commitText(String.valueOf((char) primaryCode), 1);
                }
                this.keyReleaseMode = 4;
                this.longPressTask.cancel();
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Handles hardware long presses reported to the service; returning true for every key code
     * marks each as consumed.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 117:
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The four swipe callbacks are empty, so swipe gestures on the KeyboardView have no effect.
     */
    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeUp() {
    }

    /**
     * Colours the tab at position + 1 with the selected colour and the other eight with the
     * unselected one; positions 0 to 8 map to emojiTab1 to emojiTab9, and any other value changes
     * nothing. Colours are read from resources on each call.
     */
    public final void highlightEmojiTab(int position) {
        int unselectedColor = getApplicationContext().getResources().getColor(R.color.emoji_unselected);
        int selectedColor = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        if (position == 0) {
            this.emojiTab1.setBackgroundColor(selectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 1) {
            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(selectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 2) {
            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(selectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 3) {
            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(selectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 4) {
            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(selectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 5) {
            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(selectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 6) {

            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(selectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 7) {

            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(selectedColor);
            this.emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 8) {

            this.emojiTab1.setBackgroundColor(unselectedColor);
            this.emojiTab2.setBackgroundColor(unselectedColor);
            this.emojiTab3.setBackgroundColor(unselectedColor);
            this.emojiTab4.setBackgroundColor(unselectedColor);
            this.emojiTab5.setBackgroundColor(unselectedColor);
            this.emojiTab6.setBackgroundColor(unselectedColor);
            this.emojiTab7.setBackgroundColor(unselectedColor);
            this.emojiTab8.setBackgroundColor(unselectedColor);
            this.emojiTab9.setBackgroundColor(selectedColor);
        }
    }

    /**
     * Works as loadKeyboard with the id from selected_lang_id, except that the Keyboard is built
     * with the application context instead of the service.
     */
    public final void loadSelectedKeyboard() {
        int keyboardId = prefs.getInt("selected_lang_id", R.xml.qwerty);

        currentKeyboard = new Keyboard(getApplicationContext(), keyboardId);
        currentKeyboard.setShifted(isShifted);
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.invalidate();
    }

    /**
     * A new Keyboard object is built on every call; the shift state is set on it again, so the keys
     * shown match the letters typed.
     */
    public final void loadKeyboard(int keyboardId) {
        currentKeyboard = new Keyboard(this, keyboardId);
        currentKeyboard.setShifted(isShifted);
        // currentKeyboard and the view must point at the same object, since the shift key calls
        // setShifted on currentKeyboard and expects the view to show it.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.invalidate();
    }
}
