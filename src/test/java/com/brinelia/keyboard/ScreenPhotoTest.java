/*
 * Exercises Photo's two customise pages: Portrait (page 0) writes unsuffixed preference keys and
 * Landscape (page 1) writes keys ending in 2. Helpers open the screen after Harness.splash(),
 * switch tabs by their visible text, fetch a page's fragment, and tap a colour swatch in a
 * laid-out picker. customise() applies one fixed set of choices, which assertCustomised() then
 * checks in both the preferences and the page's preview views. ScreenCropTest and
 * ScreenSettingsTest reuse these helpers.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import app.colorpicker.view.ColorPickerView;
import app.handlers.KeyboardCustomizeFragment;
import com.sdsmdg.harjot.crollerTest.Croller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenPhotoTest {
    static Photo photo() {
        Harness.splash();
        Photo photo = Robolectric.buildActivity(Photo.class).setup().get();
        // After this 200 ms wait the portrait test expects the progress bar gone.
        Harness.idle(200);
        return photo;
    }

    /** Clicks the one tab shown with this name. */
    static void tab(Photo photo, String name) {
        ArrayList<View> tabs = new ArrayList<>();
        photo.getWindow().getDecorView().findViewsWithText(tabs, name, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tabs.size());
        tabs.get(0).performClick();
    }

    static KeyboardCustomizeFragment page(Photo photo, int i) {
        photo.viewPager.setCurrentItem(i);
        // Fragment i is taken from the framework fragment manager, relying on its list holding the
        // pages in pager order.
        return (KeyboardCustomizeFragment) photo.getFragmentManager().getFragments().get(i);
    }

    /** Taps swatch i of the colour dialog just opened (4 columns: 1 = black, 2 = red). */
    static void pickSwatch(int i) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the picker picks its own height; the
        // fixed 400 px width gives 100 px cells over 4 columns.
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        picker.layout(0, 0, 400, picker.getMeasuredHeight());
        // Lifts at the centre of cell i: swatch 2, in row 0 and column 2, is hit at (250, 50).
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (i % 4 + .5f) * 100, (i / 4 + .5f) * 100, 0));
    }

    /**
     * Searches depth-first, parent before children, and returns the first match, or null when
     * there is none.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static int resId(Drawable d) {
        // Reads the resource id Robolectric recorded for the drawable, so images are compared by
        // id.
        return shadowOf(d).getCreatedFromResId();
    }

    /** Thumbnail 4, background colour red, text colour black, key image 10, knob 40 on one page. */
    static void customise(KeyboardCustomizeFragment f) {
        View v = f.getView();
        // Thumbnails carry their position as view id; thumbnail 4 shows bg5.
        v.findViewById(R.id.ll_horizontal_view).findViewById(4).performClick();
        assertEquals(R.mipmap.bg5, resId(f.customizeBackground.getDrawable()));
        v.findViewById(R.id.iv_bg_color).performClick();
        pickSwatch(2);
        v.findViewById(R.id.iv_key_color).performClick();
        pickSwatch(1);
        v.findViewById(R.id.iv_key_icon).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_key_bg);
        // Grid item 10 is the key image R.mipmap.k2, which assertCustomised expects.
        grid.performItemClick(grid.getAdapter().getView(10, null, grid), 10, 10);
        ((Croller) v.findViewById(R.id.sb_dark_bg)).setProgress(40);
    }

    static void assertCustomised(KeyboardCustomizeFragment f, String s) {
        // Defaults differ from the expected values (-1 where 0 is expected), so an unwritten key
        // fails; theme_bg reads 0 although a thumbnail was picked, while theme_pos keeps 4.
        assertEquals(0, Harness.prefs().getInt("theme_bg" + s, -1));
        assertEquals(4, Harness.prefs().getInt("theme_pos" + s, -1));
        assertEquals(Color.RED, Harness.prefs().getInt("bg_color" + s, 0));
        assertEquals(Color.BLACK, Harness.prefs().getInt("text_color" + s, 0));
        assertEquals(R.mipmap.k2, Harness.prefs().getInt("key_bg" + s, 0));
        assertEquals(40, Harness.prefs().getInt("dark_bg_transparancy" + s, 0));
        assertEquals(Color.RED, ((ColorDrawable) f.keyboardBackground.getBackground()).getColor());
        assertEquals(Color.BLACK, f.key1Label.getCurrentTextColor());
        assertEquals(R.mipmap.k2, resId(f.key5Image.getDrawable()));
        // Knob 40 gives the dark layer an alpha of 0.4.
        assertEquals(0.4f, f.keyboardDarkBackground.getAlpha(), 0.001);
    }

    @Test
    public void portraitPageCustomisesThePlainKeys() {
        Photo photo = photo();
        assertEquals(View.GONE, photo.progressBar.getVisibility());
        // There are exactly two pages: Portrait, then Landscape.
        assertEquals(2, photo.getFragmentManager().getFragments().size());
        tab(photo, "Landscape");
        assertEquals(1, photo.viewPager.getCurrentItem());
        tab(photo, "Portrait");
        assertEquals(0, photo.viewPager.getCurrentItem());
        KeyboardCustomizeFragment portrait = page(photo, 0);
        assertEquals(View.VISIBLE, portrait.getView().getVisibility());
        customise(portrait);
        assertCustomised(portrait, "");
        // Landscape's bg_color2 stays unwritten.
        assertEquals(0, Harness.prefs().getInt("bg_color2", 0));
    }

    @Test
    public void rotatedScreenBuildsItsPagesAgain() {
        Harness.splash();
        ActivityController<Photo> screen = Robolectric.buildActivity(Photo.class).setup();
        Harness.idle(200);
        screen.recreate();
        Harness.idle(200);
        // After recreation the screen still holds exactly two pages, and the Landscape page's
        // controls still write their keys.
        assertEquals(2, screen.get().getFragmentManager().getFragments().size());
        tab(screen.get(), "Landscape");
        customise(page(screen.get(), 1));
        assertEquals(R.mipmap.k2, Harness.prefs().getInt("key_bg2", 0));
    }

    @Test
    public void landscapePageCustomisesTheKeysEndingIn2() {
        Photo photo = photo();
        tab(photo, "Landscape");
        KeyboardCustomizeFragment landscape = page(photo, 1);
        assertEquals(View.VISIBLE, landscape.getView().getVisibility());
        customise(landscape);
        assertCustomised(landscape, "2");
        // contains checks that no unsuffixed key was written at all, not merely that it reads as a
        // default.
        assertTrue(!Harness.prefs().contains("bg_color") && !Harness.prefs().contains("key_bg"));
    }
}
