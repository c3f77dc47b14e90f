/*
 * Checks where the launch path sends the user. The splash screen waits on a timer and then opens
 * either the enable screen or the main page, depending on whether this keyboard is enabled and is
 * the default input method. ime() rewrites the shadow input method manager's enabled list and the
 * secure default setting. Each later splash or enable screen reads that state, so ime() must be
 * called before the screen it is meant to affect.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    /**
     * Sets the two conditions the launch path checks. enabled puts one InputMethodInfo for
     * SimpleIME from this package into the enabled list, or empties it. isDefault writes
     * "package/.SimpleIME" as the default input method, or null to clear it. The state lasts for
     * the rest of the test.
     */
    static void ime(boolean enabled, boolean isDefault) {
        Context c = Harness.context();
        shadowOf(c.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(c.getPackageName(), SimpleIME.class.getName(), "k", null))
                : Collections.emptyList());
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? c.getPackageName() + "/.SimpleIME" : null);
    }

    /**
     * Starts a fresh splash and checks that its timer fires between 7 and 8 seconds: nothing has
     * started after 7000 ms, and after another 1000 ms the splash is finishing. Returns the class
     * of the screen that follow() opens from the started intent.
     */
    private static Class<?> afterTimeout() throws Exception {
        SplashActivity splash = Harness.splash();
        Harness.idle(7000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Harness.idle(1000);
        assertTrue(splash.isFinishing());
        return Harness.follow(splash).getClass();
    }

    @Test
    public void splashTimeoutGoesToEnableUntilTheKeyboardIsEnabledAndDefault() throws Exception {
        assertTrue(Harness.context() instanceof MyApplication);
        assertNotNull(MyApplication.appOpenAdManager);
        // A splash destroyed right after setup must start nothing once 8000 ms have passed, so its
        // pending timer cannot open a screen after destruction.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        Harness.idle(8000);
        assertNull(shadowOf(left).getNextStartedActivity());
        // With no keyboard enabled, and then with it enabled but not default, the timeout still
        // leads to EnableActivity. Only enabled and default together lead to MainPage.
        assertEquals(EnableActivity.class, afterTimeout());
        ime(true, false);
        assertEquals(EnableActivity.class, afterTimeout());
        ime(true, true);
        assertEquals(MainPage.class, afterTimeout());
    }

    @Test
    public void enableScreenStepsThroughSettingsPickerAndHome() throws Exception {
        // The splash runs first so AppHolder.config holds the privacy URL that the policy link is
        // compared with below.
        Harness.splash();
        EnableActivity e = Harness.open(new Intent(Harness.context(), EnableActivity.class), EnableActivity.class);
        // While the keyboard is not enabled, the next button opens the system input method
        // settings.
        e.nexbutton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(e).getNextStartedActivity().getAction());
        e.policy.performClick();
        Intent policy = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AppHolder.config.privacyUrl, policy.getDataString());

        // Once the keyboard is enabled but not default, the screen is reopened so it reads the new
        // state. It then shows the picker instruction, and next neither starts an activity nor
        // closes the screen.
        ime(true, false);
        e = Harness.open(new Intent(Harness.context(), EnableActivity.class), EnableActivity.class);
        assertEquals("Select Keyboadrd", e.txtimeinstruction.getText().toString());
        e.nexbutton.performClick();
        assertNull(shadowOf(e).getNextStartedActivity());
        assertFalse(e.isFinishing());

        // The same instance is clicked again after the state changes, so the click itself must
        // re-check it. Enabled and default now lead to MainPage and finish the enable screen.
        ime(true, true);
        e.nexbutton.performClick();
        assertEquals(MainPage.class, Harness.follow(e).getClass());
        assertTrue(e.isFinishing());
    }
}
