// Stand-in for Play's in-app review client: its service exists only when the Play Store app is installed.
package reviewclient;

import android.content.Context;
import android.content.pm.PackageManager;

import common.TaskException;
import listeners.DialogListener;
import logging.PlayLogger;

public final class InAppReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final DialogListener service;

    public InAppReviewClient(Context context) {
        packageName = context.getPackageName();
        // This stand-in can't bind the Play Store's review service, so a request through it fails.
        service = playStoreInstalled(context)
                ? (request, completion) -> completion.task.setException(new TaskException(-2, request.kind))
                : null;
    }

    private static boolean playStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
