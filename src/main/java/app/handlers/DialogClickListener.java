/*
 * Dispatches a dialog button click by the action code given at construction, casting target to the
 * type that code expects. Code 0 does nothing, 1 records the clicked button index in an
 * AtomicInteger, 2 tells an AdCallback the dialog was dismissed, and any other code opens a help
 * page with an AdRequestHolder's context.
 */
package app.handlers;

import android.content.DialogInterface;
import android.net.Uri;

import app.mobileads.MobileAdsServices;
import app.mobileads.util.AdCallback;
import app.mobileads.util.AdHelper;
import app.mobileads.util.AdRequestHolder;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public DialogClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        // The switch is on the stored action code, not on the clicked button; a target of the
        // wrong type for the code throws ClassCastException.
        switch (which) {
            case 0: // color picker cancel: nothing to do
                break;

            case 1:
                ((AtomicInteger) target).set(witch);
                break;

            case 2:
                ((AdCallback) target).onDismissed();
                break;

            default: {
                AdHelper helper = MobileAdsServices.instance.helper;
                AdHelper.openUrl(((AdRequestHolder) target).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}
