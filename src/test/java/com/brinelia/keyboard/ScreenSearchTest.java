/*
 * Checks the text and voice search screens. Each sends the query, URL-encoded, to one fixed search
 * address through an ACTION_VIEW intent, and each has a row that opens MainPage. Voice search
 * needs an activity that handles RECOGNIZE_SPEECH, which the test registers in Robolectric's
 * package manager; without one the screen shows a toast and starts nothing.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenSearchTest {
    /**
     * Fixed prefix that the encoded query is appended to.
     */
    static final String SEARCH = "https://search.example/2021/10/blog-post.html/search?q=";

    @Test
    public void googleSearchOpensTheQueryAndTheApp() {
        GoogleSearch screen = Robolectric.buildActivity(GoogleSearch.class).setup().get();
        screen.editTextInput.setText("red car");
        screen.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The space in "red car" is encoded as %20.
        assertEquals(SEARCH + "red%20car", search.getDataString());
        screen.findViewById(R.id.ll_custom_kbd).performClick();
        // MainPage's start is read from the application's shadow, not the activity's.
        assertEquals(MainPage.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    static View mic(VoiceSearch screen) {
        // The mic button is the first child of the result text's parent.
        return ((ViewGroup) screen.resultText.getParent()).getChildAt(0);
    }

    @Test
    public void voiceSearchSearchesWhatWasSaid() {
        // A made-up recogniser component, registered only so that an activity resolves the speech
        // intent.
        ComponentName recogniser = new ComponentName("com.example.voice", "com.example.voice.Listen");
        shadowOf(Harness.context().getPackageManager()).addActivityIfNotPresent(recogniser);
        IntentFilter filter = new IntentFilter("android.speech.action.RECOGNIZE_SPEECH");
        // The default category is added so an implicit intent, which carries it, matches the
        // filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Harness.context().getPackageManager()).addIntentFilterForActivity(recogniser, filter);
        VoiceSearch screen = Robolectric.buildActivity(VoiceSearch.class).setup().get();
        mic(screen).performClick();
        IntentForResult listen = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", listen.intent.getAction());
        shadowOf(screen).receiveResult(listen.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("red car", "bed car"))));
        assertEquals("red car", screen.resultText.getText().toString());
        assertEquals(SEARCH + "red%20car", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void voiceSearchWithoutRecogniserToasts() {
        VoiceSearch screen = Robolectric.buildActivity(VoiceSearch.class).setup().get();
        mic(screen).performClick();
        // No recogniser is registered here, so nothing is started for a result.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ll_custom_kbd).performClick();
        assertEquals(MainPage.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
