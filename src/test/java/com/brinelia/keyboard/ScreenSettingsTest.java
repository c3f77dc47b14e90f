/*
 * Checks KeyboardSetting: the vibration, sound and preview switches, the text colour picker, and
 * the rows that start other screens or outside apps. Switch states and the text colour are read
 * back by a second instance of the screen, so each change has to be stored in shared preferences,
 * not just shown.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenSettingsTest {
    static KeyboardSetting settings() {
        Harness.splash();
        return Robolectric.buildActivity(KeyboardSetting.class).setup().get();
    }

    @Test
    public void switchesFlipAndPersist() {
        KeyboardSetting s = settings();
        // Each pair holds the clickable row id and its switch id; clicking the row, not the
        // switch, flips it.
        int[][] rows = {{R.id.rl_key_viberation, R.id.viberation}, {R.id.rl_key_sound, R.id.sound}, {R.id.rl_key_preview, R.id.preview}};
        String[] keys = {"viberation", "sound", "preview"};
        for (int i = 0; i < 3; i++) {
            // Switches start checked when nothing is stored.
            assertTrue(((Switch) s.findViewById(rows[i][1])).isChecked());
            s.findViewById(rows[i][0]).performClick();
            // The default is the opposite of the expected value, so an unstored key fails.
            assertFalse(Harness.prefs().getBoolean(keys[i], true));
            assertFalse(((Switch) s.findViewById(rows[i][1])).isChecked());
        }
        // A fresh screen reads the stored false, and each click then flips it back to true.
        KeyboardSetting again = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        for (int i = 0; i < 3; i++) {
            assertFalse(((Switch) again.findViewById(rows[i][1])).isChecked());
            again.findViewById(rows[i][0]).performClick();
            assertTrue(Harness.prefs().getBoolean(keys[i], false));
            assertTrue(((Switch) again.findViewById(rows[i][1])).isChecked());
        }
    }

    @Test
    public void textColourPickerStoresTextColor() {
        KeyboardSetting s = settings();
        s.findViewById(R.id.key_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ScreenPhotoTest.pickSwatch(2);
        // Removing text_color after the swatch tap makes the check prove that OK stores the
        // colour.
        Harness.prefs().edit().remove("text_color").commit();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle(0);
        assertEquals(Color.RED, Harness.prefs().getInt("text_color", 0));
        assertEquals(Color.RED, ((ColorDrawable) s.keyColorImage.getBackground()).getColor());
        // A newly built settings screen shows the stored red too.
        assertEquals(Color.RED, ((ColorDrawable) settings().keyColorImage.getBackground()).getColor());
    }

    static Intent click(KeyboardSetting s, int id) {
        s.findViewById(id).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void rowsStartTheirScreens() {
        KeyboardSetting s = settings();
        String store = "https://play.google.com/store/apps/details?id=com.brinelia.keyboard";
        assertEquals("mailto", click(s, R.id.ll_feedback).getData().getScheme());
        // The share row starts a chooser; the ACTION_SEND it wraps is in EXTRA_INTENT.
        Intent share = click(s, R.id.ll_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(store, click(s, R.id.ll_rate_setting).getDataString());
        assertEquals("https://google.com", click(s, R.id.ll_policy).getDataString());
        assertEquals(Photo.class.getName(), click(s, R.id.ll_modification_layout).getComponent().getClassName());
        assertEquals(KeyIcon.class.getName(), click(s, R.id.key_icon).getComponent().getClassName());
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves; the feedback click must absorb that and start nothing.
        shadowOf(s.getApplication()).checkActivities(true);
        assertNull(click(s, R.id.ll_feedback));
        s.findViewById(R.id.iv_back).performClick();
        assertTrue(s.isFinishing());
    }
}
