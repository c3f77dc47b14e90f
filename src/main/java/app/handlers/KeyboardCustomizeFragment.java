/*
 * Builds and runs a screen for editing a keyboard theme. It inflates one layout, adds a row of
 * background thumbnails and four grids of preview keys, and paints the preview from values stored
 * in the "photo_keyboard" shared preferences. The mode fixed at construction is read by each
 * method and decides several things: which preference keys are used, how many key images load, and
 * which listener classes, listener codes and adapter codes are attached. Apart from that, most
 * branch pairs run identical steps. onCreateView calls setupViews, which runs the loaders, grid
 * setup, setting bindings and applyPreferences in a fixed order, because later steps read fields
 * that earlier ones assign. A photo goes from the gallery to the Crop activity to
 * onActivityResult, which stores the cropped uri and repaints through applyPreferences.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.emoji.MultiModeAdapter;

import com.brinelia.keyboard.Crop;
import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.sdsmdg.harjot.crollerTest.Croller;

import app.compat.ColorResolver;
import app.renderers.RendererFactory;

import java.util.ArrayList;

public final class KeyboardCustomizeFragment extends Fragment {
    // 0 works on the preference keys ending in "2", any other value on the plain keys
    public final int mode;
    /**
     * Labels for the middle preview row. This and the other three row lists are final and start
     * empty from the constructor. Only setupKeyboardGrids fills them, and it clears them first, so
     * a repeat call does not double their contents.
     */
    public final ArrayList asdfKeys;
    public ImageView customizeBackground;
    public LinearLayout bgColorLayout;
    public Croller darkBgSeekBar;

    /**
     * Key image drawable ids shown in the image picker dialog. Unlike the final lists, this field
     * is replaced by a fresh list on each loadKeyImages call: 69 ids outside mode 0 and 39 in mode
     * 0. It stays null until that method runs.
     */
    public ArrayList keyImages;
    public LinearLayout keyColorLayout;
    public MultiModeAdapter qwertyAdapter;
    public MultiModeAdapter asdfAdapter;
    public MultiModeAdapter zxcAdapter;

    public MultiModeAdapter numberAdapter;
    /**
     * Created once in setupViews from preferences and then reused. onActivityResult queues three
     * values on it and commits them together.
     */
    public SharedPreferences.Editor editor;
    /**
     * Both modes open the same "photo_keyboard" file, so the plain keys and the keys ending in "2"
     * sit side by side in one store.
     */
    public SharedPreferences preferences;
    public final ArrayList numberKeys;
    public final ArrayList qwertyKeys;
    public TextView key1Label;
    public TextView key2Label;
    public TextView key3Label;
    public ImageView keyboardBackground;
    public ImageView keyboardDarkBackground;
    public ImageView fontColorView;
    public GridView asdfGrid;
    public ImageView key6Image;
    public ImageView key7Image;
    public LinearLayout keyIconLayout;
    public GridView numberGrid;
    public CardView changeImageCard;
    /**
     * Drawable ids for the horizontal thumbnail row, bg1 through bg30 in that order; the same 30
     * ids load in both modes.
     */
    public final ArrayList backgroundImages;
    /**
     * Used by addThemeItems to inflate each thumbnail item. setupViews assigns it before that
     * call, and it is null until then.
     */
    public LayoutInflater inflater;
    public GridView qwertyGrid;
    public ImageView key1Image;
    public ImageView key2Image;
    public ImageView key3Image;
    public ImageView key4Image;
    public ImageView key5Image;
    public ImageView keyColorPreview;
    public GridView zxcGrid;
    public final ArrayList zxcKeys;

    /**
     * Both switch arms create the same five empty lists, so mode has no effect here beyond being
     * stored. Each later method branches on the stored value, which is final and cannot change
     * after construction.
     */
    public KeyboardCustomizeFragment(final int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                this.asdfKeys = new ArrayList();
                this.numberKeys = new ArrayList();
                this.qwertyKeys = new ArrayList();
                this.backgroundImages = new ArrayList();
                this.zxcKeys = new ArrayList();
                break;
            }
            case 0: {
                this.asdfKeys = new ArrayList();
                this.numberKeys = new ArrayList();
                this.qwertyKeys = new ArrayList();
                this.backgroundImages = new ArrayList();
                this.zxcKeys = new ArrayList();
                break;
            }
        }
    }

    /**
     * Appends one thumbnail item per entry of backgroundImages to the horizontal row, so
     * loadBackgroundImages must have filled the list and the inflater must be set. Nothing is
     * removed from the row first, so each call adds another full set; with 30 ids, one call adds
     * 30 items.
     */
    public final void addThemeItems(final View view) {
        final ViewGroup thumbnailRow;
        switch (this.mode) {
            default: {
                thumbnailRow = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
                for (int index = 0; index < this.backgroundImages.size(); ++index) {
                    // Inflating with a null root means the item's own layout_ attributes are not
                    // turned into layout params; addView then gives the item the row's default
                    // params.
                    final View item = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
                    final ImageView thumbnail = (ImageView) item.findViewById(R.id.hor_image_item);
                    // The thumbnail's id becomes its list position, 0 to 29. This is the only
                    // per-item value placed on the view, since every listener is built with the
                    // same arguments (this, 0).
                    thumbnail.setId(index);
                    thumbnail.setImageResource((int) this.backgroundImages.get(index));
                    thumbnail.setVisibility(View.VISIBLE);
                    // Outside mode 0 a click goes to ThemeClickListener with code 0.
                    thumbnail.setOnClickListener(new ThemeClickListener(this, 0));
                    thumbnailRow.addView(item);
                }
                return;
            }
            case 0: {
                thumbnailRow = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
                for (int index = 0; index < this.backgroundImages.size(); ++index) {
                    final View item = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
                    final ImageView thumbnail = (ImageView) item.findViewById(R.id.hor_image_item);
                    thumbnail.setId(index);
                    thumbnail.setImageResource((int) this.backgroundImages.get(index));
                    thumbnail.setVisibility(View.VISIBLE);
                    // Mode 0 attaches SecondaryThemeClickListener with the same code 0; the rest
                    // of the loop matches the other branch.
                    thumbnail.setOnClickListener(new SecondaryThemeClickListener(this, 0));
                    thumbnailRow.addView(item);
                }
            }
        }
    }

    /**
     * Fills keyImages with key drawable ids in ascending number order. The locals are declared
     * from k6 down to k01 and from k21 down to k7, then added in reverse. The list therefore reads
     * k01 to k09, then k1 to k6, then k7 to k21, and continues from k22. For example, position 0
     * is k01, position 9 is k1 and position 15 is k7.
     */
    public final void loadKeyImages() {
        final Integer value = R.mipmap.k6;
        final Integer value2 = R.mipmap.k5;
        final Integer value3 = R.mipmap.k4;
        final Integer value4 = R.mipmap.k3;
        final Integer value5 = R.mipmap.k2;
        final Integer value6 = R.mipmap.k1;
        final Integer value7 = R.mipmap.k09;
        final Integer value8 = R.mipmap.k08;
        final Integer value9 = R.mipmap.k07;
        final Integer value10 = R.mipmap.k06;
        final Integer value11 = R.mipmap.k05;
        final Integer value12 = R.mipmap.k04;
        final Integer value13 = R.mipmap.k03;
        final Integer value14 = R.mipmap.k02;
        final Integer value15 = R.mipmap.k01;
        final Integer value16 = R.mipmap.k21;
        final Integer value17 = R.mipmap.k20;
        final Integer value18 = R.mipmap.k19;
        final Integer value19 = R.mipmap.k18;
        final Integer value20 = R.mipmap.k17;
        final Integer value21 = R.mipmap.k16;
        final Integer value22 = R.mipmap.k15;
        final Integer value23 = R.mipmap.k14;
        final Integer value24 = R.mipmap.k13;
        final Integer value25 = R.mipmap.k12;
        final Integer value26 = R.mipmap.k11;
        final Integer value27 = R.mipmap.k10;
        final Integer value28 = R.mipmap.k9;
        final Integer value29 = R.mipmap.k8;
        final Integer value30 = R.mipmap.k7;
        switch (this.mode) {
            default: {
                (this.keyImages = new ArrayList()).clear();
                this.keyImages.add(value15);
                this.keyImages.add(value14);
                this.keyImages.add(value13);
                this.keyImages.add(value12);
                this.keyImages.add(value11);
                this.keyImages.add(value10);
                this.keyImages.add(value9);
                this.keyImages.add(value8);
                this.keyImages.add(value7);
                this.keyImages.add(value6);
                this.keyImages.add(value5);
                this.keyImages.add(value4);
                this.keyImages.add(value3);
                this.keyImages.add(value2);
                this.keyImages.add(value);
                this.keyImages.add(value30);
                this.keyImages.add(value29);
                this.keyImages.add(value28);
                this.keyImages.add(value27);
                this.keyImages.add(value26);
                this.keyImages.add(value25);
                this.keyImages.add(value24);
                this.keyImages.add(value23);
                this.keyImages.add(value22);
                this.keyImages.add(value21);
                this.keyImages.add(value20);
                this.keyImages.add(value19);
                this.keyImages.add(value18);
                this.keyImages.add(value17);
                this.keyImages.add(value16);
                // Outside mode 0 the list runs on to k60, giving 15 + 15 + 39 = 69 ids.
                this.keyImages.add(R.mipmap.k22);
                this.keyImages.add(R.mipmap.k23);
                this.keyImages.add(R.mipmap.k24);
                this.keyImages.add(R.mipmap.k25);
                this.keyImages.add(R.mipmap.k26);
                this.keyImages.add(R.mipmap.k27);
                this.keyImages.add(R.mipmap.k28);
                this.keyImages.add(R.mipmap.k29);
                this.keyImages.add(R.mipmap.k30);
                this.keyImages.add(R.mipmap.k31);
                this.keyImages.add(R.mipmap.k32);
                this.keyImages.add(R.mipmap.k33);
                this.keyImages.add(R.mipmap.k34);
                this.keyImages.add(R.mipmap.k35);
                this.keyImages.add(R.mipmap.k36);
                this.keyImages.add(R.mipmap.k37);
                this.keyImages.add(R.mipmap.k38);
                this.keyImages.add(R.mipmap.k39);
                this.keyImages.add(R.mipmap.k40);
                this.keyImages.add(R.mipmap.k41);
                this.keyImages.add(R.mipmap.k42);
                this.keyImages.add(R.mipmap.k43);
                this.keyImages.add(R.mipmap.k44);
                this.keyImages.add(R.mipmap.k45);
                this.keyImages.add(R.mipmap.k46);
                this.keyImages.add(R.mipmap.k47);
                this.keyImages.add(R.mipmap.k48);
                this.keyImages.add(R.mipmap.k49);
                this.keyImages.add(R.mipmap.k50);
                this.keyImages.add(R.mipmap.k51);
                this.keyImages.add(R.mipmap.k52);
                this.keyImages.add(R.mipmap.k53);
                this.keyImages.add(R.mipmap.k54);
                this.keyImages.add(R.mipmap.k55);
                this.keyImages.add(R.mipmap.k56);
                this.keyImages.add(R.mipmap.k57);
                this.keyImages.add(R.mipmap.k58);
                this.keyImages.add(R.mipmap.k59);
                this.keyImages.add(R.mipmap.k60);
                return;
            }
            case 0: {
                (this.keyImages = new ArrayList()).clear();
                this.keyImages.add(value15);
                this.keyImages.add(value14);
                this.keyImages.add(value13);
                this.keyImages.add(value12);
                this.keyImages.add(value11);
                this.keyImages.add(value10);
                this.keyImages.add(value9);
                this.keyImages.add(value8);
                this.keyImages.add(value7);
                this.keyImages.add(value6);
                this.keyImages.add(value5);
                this.keyImages.add(value4);
                this.keyImages.add(value3);
                this.keyImages.add(value2);
                this.keyImages.add(value);
                this.keyImages.add(value30);
                this.keyImages.add(value29);
                this.keyImages.add(value28);
                this.keyImages.add(value27);
                this.keyImages.add(value26);
                this.keyImages.add(value25);
                this.keyImages.add(value24);
                this.keyImages.add(value23);
                this.keyImages.add(value22);
                this.keyImages.add(value21);
                this.keyImages.add(value20);
                this.keyImages.add(value19);
                this.keyImages.add(value18);
                this.keyImages.add(value17);
                this.keyImages.add(value16);
                this.keyImages.add(R.mipmap.k22);
                this.keyImages.add(R.mipmap.k23);
                this.keyImages.add(R.mipmap.k24);
                this.keyImages.add(R.mipmap.k25);
                this.keyImages.add(R.mipmap.k26);
                this.keyImages.add(R.mipmap.k27);
                this.keyImages.add(R.mipmap.k28);
                this.keyImages.add(R.mipmap.k29);
                this.keyImages.add(R.mipmap.k30);
            }
        }
    }

    /**
     * Refills backgroundImages with bg1 to bg30 in ascending order. The locals run from bg15 down
     * to bg1 and from bg30 down to bg16, and are added in reverse. Both modes produce the same 30
     * ids.
     */
    public final void loadBackgroundImages() {
        final Integer value = R.mipmap.bg15;
        final Integer value2 = R.mipmap.bg14;
        final Integer value3 = R.mipmap.bg13;
        final Integer value4 = R.mipmap.bg12;
        final Integer value5 = R.mipmap.bg11;
        final Integer value6 = R.mipmap.bg10;
        final Integer value7 = R.mipmap.bg9;
        final Integer value8 = R.mipmap.bg8;
        final Integer value9 = R.mipmap.bg7;
        final Integer value10 = R.mipmap.bg6;
        final Integer value11 = R.mipmap.bg5;
        final Integer value12 = R.mipmap.bg4;
        final Integer value13 = R.mipmap.bg3;
        final Integer value14 = R.mipmap.bg2;
        final Integer value15 = R.mipmap.bg1;
        final Integer value16 = R.mipmap.bg30;
        final Integer value17 = R.mipmap.bg29;
        final Integer value18 = R.mipmap.bg28;
        final Integer value19 = R.mipmap.bg27;
        final Integer value20 = R.mipmap.bg26;
        final Integer value21 = R.mipmap.bg25;
        final Integer value22 = R.mipmap.bg24;
        final Integer value23 = R.mipmap.bg23;
        final Integer value24 = R.mipmap.bg22;
        final Integer value25 = R.mipmap.bg21;
        final Integer value26 = R.mipmap.bg20;
        final Integer value27 = R.mipmap.bg19;
        final Integer value28 = R.mipmap.bg18;
        final Integer value29 = R.mipmap.bg17;
        final Integer value30 = R.mipmap.bg16;
        switch (this.mode) {
            default: {
                // The list is final and cleared in place before refilling, so repeated calls keep
                // exactly 30 entries instead of growing.
                backgroundImages.clear();
                backgroundImages.add(value15);
                backgroundImages.add(value14);
                backgroundImages.add(value13);
                backgroundImages.add(value12);
                backgroundImages.add(value11);
                backgroundImages.add(value10);
                backgroundImages.add(value9);
                backgroundImages.add(value8);
                backgroundImages.add(value7);
                backgroundImages.add(value6);
                backgroundImages.add(value5);
                backgroundImages.add(value4);
                backgroundImages.add(value3);
                backgroundImages.add(value2);
                backgroundImages.add(value);
                backgroundImages.add(value30);
                backgroundImages.add(value29);
                backgroundImages.add(value28);
                backgroundImages.add(value27);
                backgroundImages.add(value26);
                backgroundImages.add(value25);
                backgroundImages.add(value24);
                backgroundImages.add(value23);
                backgroundImages.add(value22);
                backgroundImages.add(value21);
                backgroundImages.add(value20);
                backgroundImages.add(value19);
                backgroundImages.add(value18);
                backgroundImages.add(value17);
                backgroundImages.add(value16);
                return;
            }
            case 0: {
                backgroundImages.clear();
                backgroundImages.add(value15);
                backgroundImages.add(value14);
                backgroundImages.add(value13);
                backgroundImages.add(value12);
                backgroundImages.add(value11);
                backgroundImages.add(value10);
                backgroundImages.add(value9);
                backgroundImages.add(value8);
                backgroundImages.add(value7);
                backgroundImages.add(value6);
                backgroundImages.add(value5);
                backgroundImages.add(value4);
                backgroundImages.add(value3);
                backgroundImages.add(value2);
                backgroundImages.add(value);
                backgroundImages.add(value30);
                backgroundImages.add(value29);
                backgroundImages.add(value28);
                backgroundImages.add(value27);
                backgroundImages.add(value26);
                backgroundImages.add(value25);
                backgroundImages.add(value24);
                backgroundImages.add(value23);
                backgroundImages.add(value22);
                backgroundImages.add(value21);
                backgroundImages.add(value20);
                backgroundImages.add(value19);
                backgroundImages.add(value18);
                backgroundImages.add(value17);
                backgroundImages.add(value16);
            }
        }
    }

    /**
     * Finds the setting controls and wires their listeners. It reads keyboardDarkBackground, which
     * setupKeyboardGrids assigns, and preferences, which setupViews assigns. If called before
     * either, the alpha line would throw a NullPointerException.
     */
    public final void bindSettingViews(final View view) {
        final boolean usesSecondaryKeys = this.mode == 0;
        if (usesSecondaryKeys) {
            this.changeImageCard = (CardView) view.findViewById(R.id.iv_change_image);
            this.bgColorLayout = (LinearLayout) view.findViewById(R.id.iv_bg_color);
            this.keyIconLayout = (LinearLayout) view.findViewById(R.id.iv_key_icon);
            this.keyColorLayout = (LinearLayout) view.findViewById(R.id.iv_key_color);
            this.darkBgSeekBar = (Croller) view.findViewById(R.id.sb_dark_bg);
            // The stored value is a percentage turned into view alpha: 40 becomes 0.4f, and a
            // missing key reads as 0, a fully transparent overlay.
            this.keyboardDarkBackground.setAlpha(this.preferences.getInt("dark_bg_transparancy2", 0) / 100.0f);
            // The dial starts at the same stored integer, so the dial and the overlay agree when
            // the screen opens.
            this.darkBgSeekBar.setProgress(this.preferences.getInt("dark_bg_transparancy2", 0));
            this.darkBgSeekBar.setLabel("");
            // The four controls share one listener class and differ only by code: 1, 2, 3 and 4,
            // attached to iv_bg_color, iv_key_icon, iv_key_color and iv_change_image.
            this.bgColorLayout.setOnClickListener(new SecondaryThemeClickListener(this, 1));
            this.keyIconLayout.setOnClickListener(new SecondaryThemeClickListener(this, 2));
            this.keyColorLayout.setOnClickListener(new SecondaryThemeClickListener(this, 3));
            this.changeImageCard.setOnClickListener(new SecondaryThemeClickListener(this, 4));
            final NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
            // Mode 0 routes dial changes to holders.TitleHolder with code 13; the other branch
            // uses font.FontHolder with code 18.
            this.darkBgSeekBar.setOnCrollerChangeListener(new holders.TitleHolder(this, 13));
        }
        final boolean usesPlainKeys = !usesSecondaryKeys;
        if (usesPlainKeys) {
            this.changeImageCard = (CardView) view.findViewById(R.id.iv_change_image);
            this.bgColorLayout = (LinearLayout) view.findViewById(R.id.iv_bg_color);
            this.keyIconLayout = (LinearLayout) view.findViewById(R.id.iv_key_icon);
            this.keyColorLayout = (LinearLayout) view.findViewById(R.id.iv_key_color);
            this.darkBgSeekBar = (Croller) view.findViewById(R.id.sb_dark_bg);
            // Same steps as the mode 0 branch, reading the plain "dark_bg_transparancy" key
            // instead.
            this.keyboardDarkBackground.setAlpha(this.preferences.getInt("dark_bg_transparancy", 0) / 100.0f);
            this.darkBgSeekBar.setProgress(this.preferences.getInt("dark_bg_transparancy", 0));
            this.darkBgSeekBar.setLabel("");
            this.bgColorLayout.setOnClickListener(new ThemeClickListener(this, 1));
            this.keyIconLayout.setOnClickListener(new ThemeClickListener(this, 2));
            this.keyColorLayout.setOnClickListener(new ThemeClickListener(this, 3));
            this.changeImageCard.setOnClickListener(new ThemeClickListener(this, 4));
            final NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
            this.darkBgSeekBar.setOnCrollerChangeListener(new font.FontHolder(this, 18));
        }
    }

    /**
     * Binds the preview widgets and builds the four key-row grids. It needs preferences already
     * set for the color previews. It must run before bindSettingViews and applyPreferences, since
     * it assigns the views and adapters those methods use.
     */
    public final void setupKeyboardGrids(final View view) {
        final boolean usesSecondaryKeys = this.mode == 0;
        if (usesSecondaryKeys) {
            this.numberGrid = (GridView) view.findViewById(R.id.grid_num);
            this.qwertyGrid = (GridView) view.findViewById(R.id.grid_qwer);
            this.asdfGrid = (GridView) view.findViewById(R.id.grid_asdf);
            this.zxcGrid = (GridView) view.findViewById(R.id.grid_zxc);
            this.key1Image = (ImageView) view.findViewById(R.id.iv_k1);
            this.key2Image = (ImageView) view.findViewById(R.id.iv_k2);
            this.key3Image = (ImageView) view.findViewById(R.id.iv_k3);
            this.key4Image = (ImageView) view.findViewById(R.id.iv_k4);
            this.key5Image = (ImageView) view.findViewById(R.id.iv_k5);
            this.key6Image = (ImageView) view.findViewById(R.id.iv_k6);
            this.key7Image = (ImageView) view.findViewById(R.id.iv_k7);
            this.key1Label = (TextView) view.findViewById(R.id.tv_k1);
            this.key2Label = (TextView) view.findViewById(R.id.tv_k2);
            this.key3Label = (TextView) view.findViewById(R.id.tv_k3);
            // keyColorPreview shows the stored bg_color2 value, and fontColorView shows the stored
            // text_color2 value, the same color applyPreferences gives the key labels.
            this.keyColorPreview = (ImageView) view.findViewById(R.id.keycolorshown);
            this.fontColorView = (ImageView) view.findViewById(R.id.fntcolor);
            // A stored 0 is read as unset and shown as white. So fully transparent black cannot be kept as a chosen color.
            if (this.preferences.getInt("bg_color2", 0) == 0) {
                this.keyColorPreview.setBackgroundColor(Color.WHITE);
            }
            else {
                this.keyColorPreview.setBackgroundColor(this.preferences.getInt("bg_color2", 0));
            }
            if (this.preferences.getInt("text_color2", 0) == 0) {
                this.fontColorView.setBackgroundColor(Color.WHITE);
            }
            else {
                this.fontColorView.setBackgroundColor(this.preferences.getInt("text_color2", 0));
            }
            // These three views are found only here. applyBackground, applyDarkBackgroundAlpha,
            // bindSettingViews and onActivityResult all write to them later.
            this.keyboardBackground = (ImageView) view.findViewById(R.id.iv_kbd_bg);
            this.customizeBackground = (ImageView) view.findViewById(R.id.customizebg);
            this.keyboardDarkBackground = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);
            // Each row list is cleared before filling, so calling this again leaves 10, 10, 8 and
            // 7 labels instead of doubling them.
            this.numberKeys.clear();
            this.numberKeys.add("1");
            this.numberKeys.add("2");
            this.numberKeys.add("3");
            this.numberKeys.add("4");
            this.numberKeys.add("5");
            this.numberKeys.add("6");
            this.numberKeys.add("7");
            this.numberKeys.add("8");
            this.numberKeys.add("9");
            this.numberKeys.add("0");
            this.qwertyKeys.clear();
            this.qwertyKeys.add("q");
            this.qwertyKeys.add("w");
            this.qwertyKeys.add("e");
            this.qwertyKeys.add("r");
            this.qwertyKeys.add("t");
            this.qwertyKeys.add("y");
            this.qwertyKeys.add("u");
            this.qwertyKeys.add("i");
            this.qwertyKeys.add("o");
            this.qwertyKeys.add("p");
            this.asdfKeys.clear();
            // This row holds eight labels, s through l, as listed.
            this.asdfKeys.add("s");
            this.asdfKeys.add("d");
            this.asdfKeys.add("f");
            this.asdfKeys.add("g");
            this.asdfKeys.add("h");
            this.asdfKeys.add("j");
            this.asdfKeys.add("k");
            this.asdfKeys.add("l");
            this.zxcKeys.clear();
            this.zxcKeys.add("z");
            this.zxcKeys.add("x");
            this.zxcKeys.add("c");
            this.zxcKeys.add("v");
            this.zxcKeys.add("b");
            this.zxcKeys.add("n");
            this.zxcKeys.add("m");
            // Mode 0 passes adapter code 0 for all four grids. The adapters are given these final
            // lists, and applyPreferences later calls notifyDataSetChanged on all four.
            this.numberAdapter = new MultiModeAdapter(this.getContext(), 0, this.numberKeys);
            this.numberGrid.setAdapter(this.numberAdapter);
            this.qwertyAdapter = new MultiModeAdapter(this.getContext(), 0, this.qwertyKeys);
            this.qwertyGrid.setAdapter(this.qwertyAdapter);
            this.asdfAdapter = new MultiModeAdapter(this.getContext(), 0, this.asdfKeys);
            this.asdfGrid.setAdapter(this.asdfAdapter);
            this.zxcAdapter = new MultiModeAdapter(this.getContext(), 0, this.zxcKeys);
            this.zxcGrid.setAdapter(this.zxcAdapter);
        }
        final boolean usesPlainKeys = !usesSecondaryKeys;
        if (usesPlainKeys) {
            this.numberGrid = (GridView) view.findViewById(R.id.grid_num);
            this.qwertyGrid = (GridView) view.findViewById(R.id.grid_qwer);
            this.asdfGrid = (GridView) view.findViewById(R.id.grid_asdf);
            this.zxcGrid = (GridView) view.findViewById(R.id.grid_zxc);
            this.key1Image = (ImageView) view.findViewById(R.id.iv_k1);
            this.key2Image = (ImageView) view.findViewById(R.id.iv_k2);
            this.key3Image = (ImageView) view.findViewById(R.id.iv_k3);
            this.key4Image = (ImageView) view.findViewById(R.id.iv_k4);
            this.key5Image = (ImageView) view.findViewById(R.id.iv_k5);
            this.key6Image = (ImageView) view.findViewById(R.id.iv_k6);
            this.key7Image = (ImageView) view.findViewById(R.id.iv_k7);
            this.key1Label = (TextView) view.findViewById(R.id.tv_k1);
            this.key2Label = (TextView) view.findViewById(R.id.tv_k2);
            this.key3Label = (TextView) view.findViewById(R.id.tv_k3);
            this.keyColorPreview = (ImageView) view.findViewById(R.id.keycolorshown);
            this.fontColorView = (ImageView) view.findViewById(R.id.fntcolor);
            // The plain branch reads bg_color and text_color under the same zero-means-white rule
            // as the mode 0 branch.
            if (this.preferences.getInt("bg_color", 0) == 0) {
                this.keyColorPreview.setBackgroundColor(Color.WHITE);
            }
            else {
                this.keyColorPreview.setBackgroundColor(this.preferences.getInt("bg_color", 0));
            }
            if (this.preferences.getInt("text_color", 0) == 0) {
                this.fontColorView.setBackgroundColor(Color.WHITE);
            }
            else {
                this.fontColorView.setBackgroundColor(this.preferences.getInt("text_color", 0));
            }
            this.keyboardBackground = (ImageView) view.findViewById(R.id.iv_kbd_bg);
            this.customizeBackground = (ImageView) view.findViewById(R.id.customizebg);
            this.keyboardDarkBackground = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);
            this.numberKeys.clear();
            this.numberKeys.add("1");
            this.numberKeys.add("2");
            this.numberKeys.add("3");
            this.numberKeys.add("4");
            this.numberKeys.add("5");
            this.numberKeys.add("6");
            this.numberKeys.add("7");
            this.numberKeys.add("8");
            this.numberKeys.add("9");
            this.numberKeys.add("0");
            this.qwertyKeys.clear();
            this.qwertyKeys.add("q");
            this.qwertyKeys.add("w");
            this.qwertyKeys.add("e");
            this.qwertyKeys.add("r");
            this.qwertyKeys.add("t");
            this.qwertyKeys.add("y");
            this.qwertyKeys.add("u");
            this.qwertyKeys.add("i");
            this.qwertyKeys.add("o");
            this.qwertyKeys.add("p");
            this.asdfKeys.clear();
            this.asdfKeys.add("s");
            this.asdfKeys.add("d");
            this.asdfKeys.add("f");
            this.asdfKeys.add("g");
            this.asdfKeys.add("h");
            this.asdfKeys.add("j");
            this.asdfKeys.add("k");
            this.asdfKeys.add("l");
            this.zxcKeys.clear();
            this.zxcKeys.add("z");
            this.zxcKeys.add("x");
            this.zxcKeys.add("c");
            this.zxcKeys.add("v");
            this.zxcKeys.add("b");
            this.zxcKeys.add("n");
            this.zxcKeys.add("m");
            // Adapter code 1 here, against 0 in mode 0; the labels and grids are otherwise
            // identical.
            this.numberAdapter = new MultiModeAdapter(this.getContext(), 1, this.numberKeys);
            this.numberGrid.setAdapter(this.numberAdapter);
            this.qwertyAdapter = new MultiModeAdapter(this.getContext(), 1, this.qwertyKeys);
            this.qwertyGrid.setAdapter(this.qwertyAdapter);
            this.asdfAdapter = new MultiModeAdapter(this.getContext(), 1, this.asdfKeys);
            this.asdfGrid.setAdapter(this.asdfAdapter);
            this.zxcAdapter = new MultiModeAdapter(this.getContext(), 1, this.zxcKeys);
            this.zxcGrid.setAdapter(this.zxcAdapter);
        }
    }

    /**
     * Runs the whole screen setup in one pass. Both branches do the same steps in the same order,
     * and the order carries the dependencies. The inflater and background list must exist before
     * addThemeItems, and preferences before the grid color previews. The grids must exist before
     * bindSettingViews reads keyboardDarkBackground, and the adapters before applyPreferences
     * notifies them.
     */
    public final void setupViews(final View view) {
        final boolean usesSecondaryKeys = this.mode == 0;
        if (usesSecondaryKeys) {
            this.inflater = LayoutInflater.from(this.getContext());
            // Context.MODE_PRIVATE keeps the file to this app; each mode uses its own key names
            // within it.
            this.preferences = this.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
            // One editor serves the fragment's lifetime; onActivityResult writes to it and
            // commits.
            this.editor = this.preferences.edit();
            this.loadKeyImages();
            this.loadBackgroundImages();
            this.addThemeItems(view);
            this.setupKeyboardGrids(view);
            this.bindSettingViews(view);
            // Paints the preview last, after each view and adapter it touches has been bound.
            this.applyPreferences();
        }
        final boolean usesPlainKeys = !usesSecondaryKeys;
        if (usesPlainKeys) {
            this.inflater = LayoutInflater.from(this.getContext());
            this.preferences = this.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
            this.editor = this.preferences.edit();
            this.loadKeyImages();
            this.loadBackgroundImages();
            this.addThemeItems(view);
            this.setupKeyboardGrids(view);
            this.bindSettingViews(view);
            this.applyPreferences();
        }
    }

    /**
     * Opens the system content picker filtered to image types.
     */
    public final void pickImageFromGallery() {
        switch (this.mode) {
            default: {
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // The result arrives in onActivityResult under request code 1, which then starts
                // the crop step under request code 2.
                this.startActivityForResult(intent, 1);
                return;
            }
            case 0: {
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                this.startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Repaints the whole preview from stored values, in this order: label text color, key images,
     * keyboard background, overlay alpha, then the four key grids. Missing keys read as 0 or an
     * empty string, which select the defaults below.
     */
    public final void applyPreferences() {
        switch (this.mode) {
            default: {
                // A stored 0 gives white labels; any other value is used as the ARGB text color
                // for the three labelled keys.
                if (this.preferences.getInt("text_color", 0) == 0) {
                    this.key1Label.setTextColor(Color.WHITE);
                    this.key2Label.setTextColor(Color.WHITE);
                    this.key3Label.setTextColor(Color.WHITE);
                }
                else {
                    this.key1Label.setTextColor(this.preferences.getInt("text_color", 0));
                    this.key2Label.setTextColor(this.preferences.getInt("text_color", 0));
                    this.key3Label.setTextColor(this.preferences.getInt("text_color", 0));
                }
                // Background resources are cleared so that only the image resource set next shows
                // on each of the seven keys.
                this.key1Image.setBackgroundResource(0);
                this.key2Image.setBackgroundResource(0);
                this.key3Image.setBackgroundResource(0);
                this.key4Image.setBackgroundResource(0);
                this.key5Image.setBackgroundResource(0);
                this.key6Image.setBackgroundResource(0);
                this.key7Image.setBackgroundResource(0);
                // key_bg holds a drawable id. A stored 0 means none was chosen, and all seven keys
                // fall back to key_b1.
                if (this.preferences.getInt("key_bg", 0) == 0) {
                    this.key1Image.setImageResource(R.drawable.key_b1);
                    this.key2Image.setImageResource(R.drawable.key_b1);
                    this.key3Image.setImageResource(R.drawable.key_b1);
                    this.key4Image.setImageResource(R.drawable.key_b1);
                    this.key5Image.setImageResource(R.drawable.key_b1);
                    this.key6Image.setImageResource(R.drawable.key_b1);
                    this.key7Image.setImageResource(R.drawable.key_b1);
                }
                else {
                    this.key1Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key2Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key3Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key4Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key5Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key6Image.setImageResource(this.preferences.getInt("key_bg", 0));
                    this.key7Image.setImageResource(this.preferences.getInt("key_bg", 0));
                }
                // Passes the theme id, the color and the uri. applyBackground checks them in that
                // order, so a nonzero theme wins even if a color or uri is also stored.
                this.applyBackground(this.preferences.getInt("theme_bg", 0), this.preferences.getInt("bg_color", 0), this.preferences.getString("bg_uri", ""));
                this.applyDarkBackgroundAlpha();
                // These adapters are assigned only in setupKeyboardGrids; calling applyPreferences
                // before it would throw a NullPointerException here.
                this.numberAdapter.notifyDataSetChanged();
                this.qwertyAdapter.notifyDataSetChanged();
                this.asdfAdapter.notifyDataSetChanged();
                this.zxcAdapter.notifyDataSetChanged();
                return;
            }
            case 0: {
                // Mode 0 repeats the same steps on the keys ending in "2".
                if (this.preferences.getInt("text_color2", 0) == 0) {
                    this.key1Label.setTextColor(Color.WHITE);
                    this.key2Label.setTextColor(Color.WHITE);
                    this.key3Label.setTextColor(Color.WHITE);
                }
                else {
                    this.key1Label.setTextColor(this.preferences.getInt("text_color2", 0));
                    this.key2Label.setTextColor(this.preferences.getInt("text_color2", 0));
                    this.key3Label.setTextColor(this.preferences.getInt("text_color2", 0));
                }
                this.key1Image.setBackgroundResource(0);
                this.key2Image.setBackgroundResource(0);
                this.key3Image.setBackgroundResource(0);
                this.key4Image.setBackgroundResource(0);
                this.key5Image.setBackgroundResource(0);
                this.key6Image.setBackgroundResource(0);
                this.key7Image.setBackgroundResource(0);
                if (this.preferences.getInt("key_bg2", 0) == 0) {
                    this.key1Image.setImageResource(R.drawable.key_b1);
                    this.key2Image.setImageResource(R.drawable.key_b1);
                    this.key3Image.setImageResource(R.drawable.key_b1);
                    this.key4Image.setImageResource(R.drawable.key_b1);
                    this.key5Image.setImageResource(R.drawable.key_b1);
                    this.key6Image.setImageResource(R.drawable.key_b1);
                    this.key7Image.setImageResource(R.drawable.key_b1);
                }
                else {
                    this.key1Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key2Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key3Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key4Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key5Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key6Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                    this.key7Image.setImageResource(this.preferences.getInt("key_bg2", 0));
                }
                // Same priority as the other branch, on theme_bg2, bg_color2 and bg_uri2.
                this.applyBackground(this.preferences.getInt("theme_bg2", 0), this.preferences.getInt("bg_color2", 0), this.preferences.getString("bg_uri2", ""));
                this.applyDarkBackgroundAlpha();
                this.numberAdapter.notifyDataSetChanged();
                this.qwertyAdapter.notifyDataSetChanged();
                this.asdfAdapter.notifyDataSetChanged();
                this.zxcAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * themeId is a drawable resource id (0 means none), backgroundColor an ARGB int (0 means none),
     * and uri a uri string (empty means none). The mode only picks which preference keys the caller
     * passes; both branches run the same steps.
     */
    public final void applyBackground(final int themeId, final int backgroundColor, final String uri) {
        // DownsampleStrategy.DEFAULT is passed to each of the Glide downsample calls below.
        final DownsampleStrategy downsampleStrategy = DownsampleStrategy.DEFAULT;
        switch (this.mode) {
            default: {
                // Both views are cleared first so the previous background does not remain. The
                // color and default branches then paint only keyboardBackground and leave
                // customizeBackground empty.
                this.keyboardBackground.setImageResource(0);
                this.keyboardBackground.setBackgroundResource(0);
                this.customizeBackground.setImageResource(0);
                this.customizeBackground.setBackgroundResource(0);
                // A theme id above 0 takes priority over color and uri. The theme drawable is
                // passed as Glide's placeholder, so it shows while the uri load is pending.
                if (themeId > 0) {
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(themeId).downsample(downsampleStrategy).into(this.keyboardBackground);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(themeId).downsample(downsampleStrategy).into(this.customizeBackground);
                    this.keyboardBackground.invalidate();
                }
                else if (backgroundColor != 0) {
                    // Reached only when themeId is 0 or negative. A nonzero ARGB color such as
                    // 0xFF336699 becomes the plain view background, while a color of 0 falls
                    // through to the uri check.
                    this.keyboardBackground.setBackgroundColor(backgroundColor);
                }
                else if (!uri.equals("")) {
                    // Reached when theme and color are both 0 and the uri string is non-empty, as
                    // after onActivityResult stores a cropped image. bg1 is the placeholder while
                    // Glide loads the uri into both views.
                    this.keyboardBackground.setImageResource(0);
                    this.keyboardBackground.setBackgroundResource(0);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).downsample(downsampleStrategy).into(this.keyboardBackground);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).downsample(downsampleStrategy).into(this.customizeBackground);
                    this.keyboardBackground.invalidate();
                }
                else {
                    // With nothing stored, bg1 is set as the background of the keyboard preview
                    // only.
                    this.keyboardBackground.setBackgroundResource(R.mipmap.bg1);
                }
                return;
            }
            // Mode 0 runs the same branch order; only the values the caller passes differ.
            case 0: {
                this.keyboardBackground.setImageResource(0);
                this.keyboardBackground.setBackgroundResource(0);
                this.customizeBackground.setImageResource(0);
                this.customizeBackground.setBackgroundResource(0);
                if (themeId > 0) {
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(themeId).downsample(downsampleStrategy).into(this.keyboardBackground);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(themeId).downsample(downsampleStrategy).into(this.customizeBackground);
                    this.keyboardBackground.invalidate();
                }
                else if (backgroundColor != 0) {
                    this.keyboardBackground.setBackgroundColor(backgroundColor);
                }
                else if (!uri.equals("")) {
                    this.keyboardBackground.setImageResource(0);
                    this.keyboardBackground.setBackgroundResource(0);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).downsample(downsampleStrategy).into(this.keyboardBackground);
                    Glide.with(this.getContext()).load(Uri.parse(uri)).placeholder(R.mipmap.bg1).downsample(downsampleStrategy).into(this.customizeBackground);
                    this.keyboardBackground.invalidate();
                }
                else {
                    this.keyboardBackground.setBackgroundResource(R.mipmap.bg1);
                }
            }
        }
    }

    /**
     * Sets the overlay alpha from the stored percentage, using the same conversion as
     * bindSettingViews, so a stored 75 gives 0.75f.
     */
    public final void applyDarkBackgroundAlpha() {
        switch (this.mode) {
            default: {
                this.keyboardDarkBackground.setAlpha(this.preferences.getInt("dark_bg_transparancy", 0) / 100.0f);
                return;
            }
            case 0: {
                this.keyboardDarkBackground.setAlpha(this.preferences.getInt("dark_bg_transparancy2", 0) / 100.0f);
            }
        }
    }

    /**
     * Opens a color dialog for the keyboard background. The builder uses renderer type 1 and
     * density 12, and its negative button is labelled cancel.
     */
    public final void showBackgroundColorPicker() {
        switch (this.mode) {
            default: {
                final colorpicker.ColorPickerBuilder colorPickerBuilder = new colorpicker.ColorPickerBuilder(this.getContext());
                colorPickerBuilder.dialogBuilder.setTitle("Choose Background color");
                // The first initialColors slot is seeded with the resolved white resource, not
                // with the color currently stored.
                colorPickerBuilder.initialColors[0] = ColorResolver.resolveColor(this.getContext(), R.color.white);
                colorPickerBuilder.pickerView.setRenderer(RendererFactory.forType(1));
                colorPickerBuilder.pickerView.setDensity(12);
                // Outside mode 0 the selection goes to TextColorClickListener with code 0, and the
                // negative button gets NoOpDialogListener with code 0.
                colorPickerBuilder.pickerView.colorSelectedListeners.add(new TextColorClickListener(this, 0));
                colorPickerBuilder.setNegativeButton("cancel", new NoOpDialogListener(0));
                colorPickerBuilder.build().show();
                return;
            }
            case 0: {
                final colorpicker.ColorPickerBuilder colorPickerBuilder = new colorpicker.ColorPickerBuilder(this.getContext());
                colorPickerBuilder.dialogBuilder.setTitle("Choose Background color");
                colorPickerBuilder.initialColors[0] = ColorResolver.resolveColor(this.getContext(), R.color.white);
                colorPickerBuilder.pickerView.setRenderer(RendererFactory.forType(1));
                colorPickerBuilder.pickerView.setDensity(12);
                // Mode 0 uses ColorSelectAdapterListener with the same code 0, and
                // NoOpDialogClickListener in place of NoOpDialogListener.
                colorPickerBuilder.pickerView.colorSelectedListeners.add(new ColorSelectAdapterListener(this, 0));
                colorPickerBuilder.setNegativeButton("cancel", new NoOpDialogClickListener(0));
                colorPickerBuilder.build().show();
            }
        }
    }

    /**
     * Same dialog as showBackgroundColorPicker with three differences: the title, listener code 1
     * instead of 0, and a negative button labelled OK instead of cancel.
     */
    public final void showKeyColorPicker() {
        switch (this.mode) {
            default: {
                final colorpicker.ColorPickerBuilder colorPickerBuilder = new colorpicker.ColorPickerBuilder(this.getContext());
                colorPickerBuilder.dialogBuilder.setTitle("Choose Key's color");
                colorPickerBuilder.initialColors[0] = ColorResolver.resolveColor(this.getContext(), R.color.white);
                colorPickerBuilder.pickerView.setRenderer(RendererFactory.forType(1));
                colorPickerBuilder.pickerView.setDensity(12);
                colorPickerBuilder.pickerView.colorSelectedListeners.add(new TextColorClickListener(this, 1));
                // OK sits in the negative button slot with a code 1 NoOpDialogListener.
                colorPickerBuilder.setNegativeButton("OK", new NoOpDialogListener(1));
                colorPickerBuilder.build().show();
                return;
            }
            case 0: {
                final colorpicker.ColorPickerBuilder colorPickerBuilder = new colorpicker.ColorPickerBuilder(this.getContext());
                colorPickerBuilder.dialogBuilder.setTitle("Choose Key's color");
                colorPickerBuilder.initialColors[0] = ColorResolver.resolveColor(this.getContext(), R.color.white);
                colorPickerBuilder.pickerView.setRenderer(RendererFactory.forType(1));
                colorPickerBuilder.pickerView.setDensity(12);
                colorPickerBuilder.pickerView.colorSelectedListeners.add(new ColorSelectAdapterListener(this, 1));
                colorPickerBuilder.setNegativeButton("OK", new NoOpDialogClickListener(1));
                colorPickerBuilder.build().show();
            }
        }
    }

    /**
     * Shows a dialog whose grid lists keyImages, not backgroundImages, through adapter code 4. It
     * therefore offers 69 images outside mode 0 and 39 in mode 0, and keyImages must already be
     * loaded.
     */
    public final void showBackgroundImagePicker() {
        switch (this.mode) {
            default: {
                final Dialog dialog = new Dialog(this.getContext());
                // requestWindowFeature must come before setContentView, or the platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_for_key_selection);
                dialog.setTitle("Pick Background Image");
                final GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
                gridView.setAdapter(new MultiModeAdapter(this.getContext(), 4, this.keyImages));
                // The item click listener receives the dialog along with code 3; mode 0 passes
                // code 2.
                gridView.setOnItemClickListener(new common.ImageItemClickListener(this, 3, dialog));
                ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DialogDismissClickListener(dialog, 1));
                // Save and cancel above both use DialogDismissClickListener, told apart by codes 0
                // and 1; mode 0 uses DialogCloseClickListener with the same codes.
                dialog.show();
                return;
            }
            case 0: {
                final Dialog dialog = new Dialog(this.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_for_key_selection);
                dialog.setTitle("Pick Background Image");
                final GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
                gridView.setAdapter(new MultiModeAdapter(this.getContext(), 4, this.keyImages));
                gridView.setOnItemClickListener(new common.ImageItemClickListener(this, 2, dialog));
                ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogCloseClickListener(dialog, 0));
                ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DialogCloseClickListener(dialog, 1));
                dialog.show();
            }
        }
    }

    /**
     * Handles the two-step photo flow. Request 1 carries the gallery pick and starts the crop
     * screen; request 2 carries the finished crop and stores it. The two checks are separate ifs,
     * but one call matches at most one request code, and any result other than RESULT_OK is
     * ignored.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        switch (this.mode) {
            default: {
                // A cancelled pick is ignored. Request 1 comes from pickImageFromGallery.
                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    // A successful pick with no intent data changes nothing, and the crop screen
                    // is not started.
                    if (intent == null) {
                        return;
                    }
                    // The Crop intent carries no extras; the picked uri travels through the static
                    // Photo.tempImageUri field, which request 2 reads back.
                    Photo.tempImageUri = intent.getData();
                    this.startActivityForResult(new Intent(this.getContext(), Crop.class), 2);
                }
                // Once the crop returns, the preview shows Photo.tempImageUri at once, while the
                // value that gets stored is Photo.selectedImageUri.
                if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                    this.keyboardBackground.setImageURI(Photo.tempImageUri);
                    this.customizeBackground.setImageURI(Photo.tempImageUri);
                    // Photo.selectedImageUri must be non-null here, or toString throws a
                    // NullPointerException.
                    this.editor.putString("bg_uri", Photo.selectedImageUri.toString());
                    // Zeroing the theme and color keys makes applyBackground skip its first two
                    // branches and reach the uri branch: theme 0, color 0, uri non-empty.
                    this.editor.putInt("theme_bg", 0);
                    this.editor.putInt("bg_color", 0);
                    // commit writes synchronously and stores all three values together, so
                    // applyPreferences below reads them.
                    this.editor.commit();
                    // Both static fields are cleared so a later result cannot reuse this image.
                    Photo.selectedImageUri = null;
                    Photo.tempImageUri = null;
                    // applyPreferences calls applyBackground, which clears the images set above
                    // and reloads the stored uri through Glide.
                    this.applyPreferences();
                }
                return;
            }
            case 0: {
                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    if (intent == null) {
                        return;
                    }
                    Photo.tempImageUri = intent.getData();
                    this.startActivityForResult(new Intent(this.getContext(), Crop.class), 2);
                }
                if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                    this.keyboardBackground.setImageURI(Photo.tempImageUri);
                    this.customizeBackground.setImageURI(Photo.tempImageUri);
                    // Mode 0 stores the same three values under bg_uri2, theme_bg2 and bg_color2.
                    this.editor.putString("bg_uri2", Photo.selectedImageUri.toString());
                    this.editor.putInt("theme_bg2", 0);
                    this.editor.putInt("bg_color2", 0);
                    this.editor.commit();
                    Photo.selectedImageUri = null;
                    Photo.tempImageUri = null;
                    this.applyPreferences();
                }
            }
        }
    }

    /**
     * Both modes inflate the same layout and run setupViews on it before returning, so the view
     * fields are bound by the time the view is handed to the framework.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        switch (this.mode) {
            default: {
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                final View rootView = layoutInflater.inflate(R.layout.fragment_fragment_portrait, container, false);
                this.setupViews(rootView);
                return rootView;
            }
            case 0: {
                final View rootView = layoutInflater.inflate(R.layout.fragment_fragment_portrait, container, false);
                this.setupViews(rootView);
                return rootView;
            }
        }
    }
}
