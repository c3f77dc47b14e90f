/*
 * Handles the buttons of the Crop screen, chosen by the constructor's ordinal: 0 goes back, 1
 * saves the cropped image as a PNG and returns RESULT_OK, and any other value returns the
 * uncropped temporary image. On save, the file name comes from the current time and the folder
 * from the app name under external storage. Photo.selectedImageUri is set to that file before the
 * write. The media scanner is asked to index the file once before and once after the bitmap is
 * written.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.common.AppShared;
import com.brinelia.keyboard.Crop;
import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CropSaveClickListener implements View.OnClickListener {

    public CropSaveClickListener(final Crop activity, final int ordinal) {
        index = ordinal;
        activityRef = activity;
    }

    public void onClick(View view) {
        Crop activity = activityRef;

        switch (index) {
            case 0: {
                activity.onBackPressed();
                break;
            }

            case 1: {

                Toast.makeText(activity.getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();

                Bitmap bitmap = activity.cropImageView.getCroppedImage();
                // Cleared here and set again a few lines down once the path is known; if the write
                // then fails, it still holds the Uri of the unwritten file.
                Photo.selectedImageUri = null;

                {

                    // Caches the app name in AppShared.appName, which is also the folder name
                    // under external storage.
                    AppShared.appName = activity.getResources().getString(R.string.app_name);

                    Calendar c = Calendar.getInstance();
                    System.out.println("Current time => " + c.getTime());

                    // Names carry seconds only, so two saves within the same second target one
                    // file, and FileOutputStream overwrites it.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // new File only builds the path; if the folder does not exist,
                    // FileOutputStream throws and the catch below ends the screen.
                    File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + AppShared.appName, df.format(c.getTime()) + ".png");

                    Photo.selectedImageUri = Uri.fromFile(file);
                    // This scan and broadcast run before any bytes exist; the matching pair after
                    // the write covers the finished file.
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanCompleteListener(0));
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    try {
                        final FileOutputStream fos = new FileOutputStream(file);

                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();


                    } catch (Exception e) {
                        // Nothing was written: the screen closes without RESULT_OK.
                        e.printStackTrace();
                        activity.finish();
                        return;
                    }

                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanCompleteListener(1));
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                }

                // Reached only after a successful write, because the catch returns early.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();

                break;
            }

            default: {

                Toast.makeText(activity.getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                // Skips cropping and hands back the temporary image's Uri as the result.
                Photo.selectedImageUri = Photo.tempImageUri;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();

                break;
            }
        }
    }

    private final int index;
    private final Crop activityRef;
}
