/*
 * Dismisses the dialog passed to the constructor on click; the case 0 branch and the default
 * branch both only call dismiss, so any index gives the same result.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public DialogDismissClickListener(final Dialog dialog, final int index)  {
        this.index = index;
        dialogRef = dialog;
    }

    public void onClick(View view) {

        switch (index) {
            case 0: {
                dialogRef.dismiss();
                break;
            }
            default: {
                dialogRef.dismiss();
            }
        }
    }

    private final int index;
    private final Dialog dialogRef;
}
