/*
 * Checks the three picker screens, Theme, Backgroundstore and KeyIcon. Tapping a row or cell,
 * found by its position used as view id, writes the chosen image to shared preferences, and back
 * buttons finish the screen. In these tests cell n picks bg(n+1): 2 gives bg3 and 7 gives bg8.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenPickTest {
    @Test
    public void themeRowSetsThemeAndMovesTheMark() {
        Harness.splash();
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        ListView list = theme.findViewById(R.id.lv_theme);
        Harness.idle(0);
        list.findViewById(2).performClick();
        assertEquals(R.mipmap.bg3, Harness.prefs().getInt("theme_bg", 0));
        assertEquals(2, Harness.prefs().getInt("theme_pos", 0));
        Harness.idle(0);
        // The selected mark moves: it is shown on row 2 and hidden on row 0.
        assertEquals(View.VISIBLE, list.findViewById(2).findViewById(R.id.iv_theme_selected).getVisibility());
        assertEquals(View.GONE, list.findViewById(0).findViewById(R.id.iv_theme_selected).getVisibility());
        theme.findViewById(R.id.iv_back).performClick();
        assertTrue(theme.isFinishing());
    }

    @Test
    public void backgroundCellSetsBackground() {
        // A stored image URI and colour are preset so the test can see a cell clear both.
        Harness.prefs().edit().putString("bg_uri", "file:///x.png").putInt("bg_color", 5).commit();
        Harness.splash();
        Backgroundstore store = Robolectric.buildActivity(Backgroundstore.class).setup().get();
        store.recyclerView.findViewById(7).performClick();
        assertEquals(R.mipmap.bg8, Harness.prefs().getInt("theme_bg", 0));
        // With a default of null, the test fails unless bg_uri was written as an empty string.
        assertEquals("", Harness.prefs().getString("bg_uri", null));
        assertEquals(0, Harness.prefs().getInt("bg_color", 0));
        assertEquals("Background set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyIconCellSetsKeyImage() {
        Harness.splash();
        KeyIcon screen = Robolectric.buildActivity(KeyIcon.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_key_bg);
        // There are 69 key images; cell 10 is k2.
        assertEquals(69, grid.getAdapter().getCount());
        Harness.idle(0);
        grid.findViewById(10).performClick();
        assertEquals(R.mipmap.k2, Harness.prefs().getInt("key_bg", 0));
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
