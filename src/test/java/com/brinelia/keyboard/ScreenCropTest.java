/*
 * Tests the path from a customise page's change-image button, through the storage permission, the
 * gallery pick and the Crop screen, back to Photo. It checks which shared preferences end up
 * holding the picked or cropped image. pickFromGallery and returnToPhoto carry the intents both
 * ways through Robolectric's activity shadows: Photo must start the gallery first, then Crop once
 * the gallery result arrives.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import app.handlers.KeyboardCustomizeFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenCropTest {
    /**
     * Points at the bundled bg3 image, so the gallery result needs no real file.
     */
    static final Uri PICKED = Uri.parse("android.resource://com.brinelia.keyboard/" + R.mipmap.bg3);

    /** A 48x48 PNG picked from the gallery on the page's "choose photo" card; returns the Crop screen it opens. */
    static Crop pickFromGallery(Photo photo, KeyboardCustomizeFragment page) {
        page.getView().findViewById(R.id.iv_change_image).performClick();
        IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Answers the pending gallery request with PICKED as the chosen image, after which Photo
        // must start Crop.
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Crop.class.getName(), crop.intent.getComponent().getClassName());
        return Robolectric.buildActivity(Crop.class, crop.intent).setup().get();
    }

    static void returnToPhoto(Photo photo, Crop crop) {
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Robolectric matches this result to the request whose intent filter-equals the given one,
        // so an intent naming Crop finds Photo's crop request.
        shadowOf(photo).receiveResult(new Intent(photo, Crop.class), Activity.RESULT_OK, null);
    }

    @Test
    public void nextSavesTheCroppedPngAsTheBackground() {
        Photo photo = ScreenPhotoTest.photo();
        KeyboardCustomizeFragment page = ScreenPhotoTest.page(photo, 0);
        page.getView().findViewById(R.id.iv_change_image).performClick();
        // The first click only asks for the storage permission; the image is picked on a second
        // click inside pickFromGallery.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(photo).getLastRequestedPermission().requestedPermissions[0]);
        photo.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Now Choose Image From Gallery", ShadowToast.getTextOfLatestToast());
        Crop crop = pickFromGallery(photo, page);
        crop.iv_next.performClick();
        // Photo.selectedImageUri is static and, after Next, names the saved file.
        File saved = new File(Photo.selectedImageUri.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Keyboard"), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(48, size.outWidth);
        // The crop comes out 48 wide at a 7:6 ratio, so about 41 high: 48 / 41 is 1.171 against
        // 1.167, within the 0.03 allowed.
        assertEquals(7 / 6f, size.outWidth / (float) size.outHeight, 0.03);
        String uri = Photo.selectedImageUri.toString();
        returnToPhoto(photo, crop);
        assertEquals(uri, Harness.prefs().getString("bg_uri", ""));
        // A default of -1 means a missing key fails rather than passing as 0.
        assertEquals(0, Harness.prefs().getInt("theme_bg", -1));
        // The page's preview shows the saved bitmap, matched by its height.
        assertEquals(size.outHeight, ((BitmapDrawable) page.customizeBackground.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void skipKeepsTheUncroppedImage() {
        // Setting first_time_permission lets the click go straight to the gallery, as
        // pickFromGallery expects; theme_bg2 is preset so its reset to 0 can be seen.
        Harness.prefs().edit().putBoolean("first_time_permission", true).putInt("theme_bg2", R.mipmap.bg2).commit();
        Photo photo = ScreenPhotoTest.photo();
        Crop unsaved = pickFromGallery(photo, ScreenPhotoTest.page(photo, 1));
        unsaved.iv_next.performClick();
        assertTrue(unsaved.isFinishing());
        // No permission result was delivered in this test, and Next ends Crop with
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unsaved).getResultCode());
        Crop crop = pickFromGallery(photo, ScreenPhotoTest.page(photo, 1));
        crop.iv_skip.performClick();
        returnToPhoto(photo, crop);
        // Skip stores the picked URI itself under the landscape key and leaves the portrait bg_uri
        // empty.
        assertEquals(PICKED.toString(), Harness.prefs().getString("bg_uri2", ""));
        assertEquals(0, Harness.prefs().getInt("theme_bg2", -1));
        assertEquals("", Harness.prefs().getString("bg_uri", ""));
    }
}
