/*
 * Checks that the keyboard draws with the background, overlay, key image and label colour saved
 * for the current orientation. Portrait uses theme_bg, dark_bg_transparancy, key_bg and
 * text_color, and landscape uses the keys ending in 2. A rotation is simulated by passing a
 * changed Configuration to the service. Key drawing is captured by a Canvas that records every
 * bitmap and by the shadow canvas's text history.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardLookTest {
    /**
     * Copies the current configuration so only the orientation changes, then hands it to the
     * service as the system does on rotation.
     */
    private static void rotate(SimpleIME ime, int orientation) {
        Configuration config = new Configuration(ime.getResources().getConfiguration());
        config.orientation = orientation;
        ime.onConfigurationChanged(config);
    }

    /** Key background images (resource ids) and label colours drawn by the keyboard view. */
    private static String drawnKeys() {
        List<Bitmap> images = new ArrayList<>();
        // Overrides drawBitmap to record each bitmap instead of drawing it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                images.add(bitmap);
            }
        };
        SimpleIME.keyboardView.onDraw(canvas);
        Set<Integer> ids = new TreeSet<>();
        // The first recorded bitmap is left out of the ids, and the tests expect keys + 1 bitmaps
        // in all. The ids go into a sorted set, so keys that share one image give a one-element
        // set.
        for (Bitmap image : images.subList(1, images.size())) {
            ids.add(shadowOf(image).getCreatedFromResId());
        }
        Set<Integer> colours = new TreeSet<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            colours.add(shadowOf(canvas).getDrawnTextEvent(i).paint.getColor());
        }
        // With default settings the result is "[k13 id] [-1] keys+1", where -1 is the int value of
        // opaque white, 0xFFFFFFFF.
        return ids + " " + colours + " " + images.size();
    }

    @Test
    public void backgroundAndOverlayFollowOrientation() throws Exception {
        File photo = new File(Harness.context().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(70, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Portrait gets image bg5 with overlay 40, and landscape a solid colour with overlay 70.
        // The overlay alpha is the stored percentage divided by 100, so 40 becomes 0.4.
        Harness.prefs().edit().putInt("theme_bg", R.mipmap.bg5).putInt("dark_bg_transparancy", 40)
                .putInt("bg_color2", 0xFF123456).putInt("dark_bg_transparancy2", 70).commit();
        SimpleIME ime = Harness.keyboard(Harness.field());
        assertEquals(R.mipmap.bg5, shadowOf(ime.bgImageView.getDrawable()).getCreatedFromResId());
        assertEquals(0.4f, ime.darkOverlay.getAlpha(), 0.001f);
        rotate(ime, Configuration.ORIENTATION_LANDSCAPE);
        // After the input view restarts in landscape, the image is cleared, the colour becomes the
        // background, the overlay is 0.7 and orientation 1 is saved.
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), true);
        assertEquals(1, Harness.prefs().getInt("orientation", 0));
        assertNull(ime.bgImageView.getDrawable());
        assertEquals(0xFF123456, ((ColorDrawable) ime.bgImageView.getBackground()).getColor());
        assertEquals(0.7f, ime.darkOverlay.getAlpha(), 0.001f);
        // Setting theme_bg to 0 and saving bg_uri makes portrait load the 70 by 60 photo file
        // instead of a resource, so the drawable's width is 70 and orientation 0 is saved.
        Harness.prefs().edit().putInt("theme_bg", 0).putString("bg_uri", Uri.fromFile(photo).toString()).commit();
        rotate(ime, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(0, Harness.prefs().getInt("orientation", 1));
        assertEquals(70, ((BitmapDrawable) ime.bgImageView.getDrawable()).getBitmap().getWidth());
        assertEquals(0.4f, ime.darkOverlay.getAlpha(), 0.001f);
    }

    @Test
    public void keysAreDrawnWithTheKeyImageAndTextColourOfTheOrientation() {
        SimpleIME ime = Harness.keyboard(Harness.field());
        int keys = ime.currentKeyboard.getKeys().size();
        assertEquals("[" + R.mipmap.k13 + "] [-1] " + (keys + 1), drawnKeys());
        // The preferences are written after the keyboard exists, and the next draw already uses k5
        // and the new colour, so key images and colours are read at draw time.
        Harness.prefs().edit().putInt("key_bg", R.mipmap.k5).putInt("text_color", 0xFF112233)
                .putInt("key_bg2", R.mipmap.k7).putInt("text_color2", 0xFF445566).commit();
        assertEquals("[" + R.mipmap.k5 + "] [" + 0xFF112233 + "] " + (keys + 1), drawnKeys());
        rotate(ime, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals("[" + R.mipmap.k7 + "] [" + 0xFF445566 + "] " + (keys + 1), drawnKeys());
    }
}
