/*
 * Walks the app's chain of screens from its launch intent and then types through its keyboard,
 * printing results instead of asserting them. Each screen is built, and the main looper is
 * advanced 9 seconds so timers fire. Its visible texts are printed, and under native graphics it
 * is also rendered to a PNG. The intent it started becomes the next screen, for up to ten screens.
 * The last screen is then the context for an EditText bound to the manifest's input method
 * service, and the keys property, "hello" by default, is typed through the service's key listener.
 */
package com.brinelia.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android does and prints what a person would see. Not a test: surefire's default
 * includes skip it; run it with {@code mvn -q test -Dtest=AppStart [-Dkeys=text]} (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = null;
        // The loop ends when a screen starts nothing or after ten screens, so screens that keep
        // reopening one another cannot loop forever.
        for (int step = 0; intent != null && step < 10; step++) {
            // The started intent names a class; asSubclass throws ClassCastException if it is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // The splash opens the next screen from its own timer: let it run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            print(screen, step);
            intent = shadowOf(screen).getNextStartedActivity();
        }

        // Bind the manifest's keyboard service to a text field and type through it.
        ResolveInfo ime = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent(InputMethod.SERVICE_INTERFACE), 0).get(0);
        // Takes the first service that answers the input method interface; get(0) throws if the
        // manifest declares none.
        Class<? extends InputMethodService> imeType = Class.forName(ime.serviceInfo.name).asSubclass(InputMethodService.class);
        // Robolectric plays no media of its own: register the click sound so MediaPlayer.create finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.kbd),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        InputMethodService service = Robolectric.buildService(imeType).create().get();
        // screen is the last screen the loop opened.
        EditText field = new EditText(screen);
        EditorInfo info = new EditorInfo();
        // Same binding order as Harness.keyboard: make the input view, start input on the field's
        // connection, then start the input view, so key events have both a view and a connection.
        service.onCreateInputView();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        // The cast assumes the service implements KeyboardView's action listener; otherwise it
        // throws ClassCastException.
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) service;
        // Each character is sent as its own key code. An upper-case character first gets a tap of
        // 5001, and then its own code is still sent unchanged.
        for (char c : System.getProperty("keys", "hello").toCharArray()) {
            if (Character.isUpperCase(c)) {
                keys.onPress(5001); // the one-shot capital key
                keys.onRelease(5001);
            }
            // Press, key, release, in the order KeyboardView reports a tap, the same as
            // Harness.tap.
            keys.onPress(c);
            keys.onKey(c, new int[]{c});
            keys.onRelease(c);
        }
        System.out.println("Keyboard " + imeType.getSimpleName() + " typed: " + field.getText());
    }

    /**
     * Prints the screen's class and then each visible non-empty text on its own indented line,
     * labelled with the step number.
     */
    private static void print(Activity screen, int step) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + step + ": " + screen.getClass().getName() + texts);
        // Pixels are drawn only in native graphics mode; otherwise only text is printed. Width and
        // height are clamped to at least 1 because Bitmap.createBitmap rejects a zero size, which
        // a decor view that was never laid out can have.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are written to target/ as screen-<step>-<SimpleName>.png; a later run with the
            // same step and screen overwrites the file.
            File png = new File("target/screen-" + step + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
        }
    }

    /**
     * Depth-first walk of the view tree in child order. isShown is false when the view or any
     * ancestor is not visible, so a hidden subtree is skipped whole. TextViews with empty text,
     * including buttons and edit fields, add nothing.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
