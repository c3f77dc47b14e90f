/*
 * Builds screens and the keyboard under Robolectric the way the platform would. Screens are
 * created, started and resumed in one step. follow() turns the last intent an activity started
 * into the next screen, and idle() advances the main looper's clock so posted timers run.
 * keyboard() registers the click sound before creating the service, then binds the input view and
 * the input connection in order so that key methods reach the field.
 */
package com.brinelia.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helpers: the app's own start (splash config), the keyboard bound to a field, and key taps. */
final class Harness {
    private Harness() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The preferences file the keyboard and screens read, so tests can set values before building
     * them.
     */
    static SharedPreferences prefs() {
        return context().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    /** Starts the splash as the launcher does, so AppHolder.config holds the splash's values. */
    static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the activity an intent names, as Android would for startActivity. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, opened; null when it started none. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the activity's queue, so a second follow
        // on the same activity opens nothing unless another screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The component's class name must name an Activity subclass on the test classpath, or
        // asSubclass throws.
        return open(next, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The keyboard service created from the manifest, its input view made and bound to the field. */
    static SimpleIME keyboard(EditText field, EditorInfo info) {
        // Registers the kbd sound with a 100 ms length and no preparation delay so
        // MediaPlayer.create finds it; this has to happen before the service is created.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context().getPackageName()
                + "/" + R.raw.kbd), new ShadowMediaPlayer.MediaInfo(100, 0));
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        // The input view must exist before input starts, and onStartInputView runs last, as when
        // the system shows the keyboard.
        ime.onCreateInputView();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        return ime;
    }

    static SimpleIME keyboard(EditText field) {
        return keyboard(field, new EditorInfo());
    }

    static EditText field() {
        return new EditText(context());
    }

    /** One tap of a key as KeyboardView reports it: press, key, release. */
    static void tap(SimpleIME ime, int... codes) {
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[]{code});
            ime.onRelease(code);
        }
    }

    static void type(SimpleIME ime, String text) {
        for (char c : text.toCharArray()) {
            tap(ime, c);
        }
    }
}
