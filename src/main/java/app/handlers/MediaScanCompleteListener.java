/*
 * Receives media scan completion callbacks and does nothing with them; the constructor's index is
 * not stored, so all instances behave the same.
 */
package app.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanCompleteListener(int index) {
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
