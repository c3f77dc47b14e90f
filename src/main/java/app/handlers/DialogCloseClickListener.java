/*
 * Dismisses the dialog passed to the constructor when the view is clicked; both switch branches do
 * the same thing, so the index does not change the behavior.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {

    public DialogCloseClickListener(final Dialog dialog, final int index) {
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
                break;
            }
        }
    }

    private final int index;
    private final Dialog dialogRef;
}
