package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Both branches dismiss, so the index has no effect.
 */
public final class DialogCloseClickListener implements View.OnClickListener {

    public DialogCloseClickListener(final Dialog provided, final int ordinal) {
        index = ordinal;
        dialogRef = provided;
    }

    public void onClick(View view) {
        Dialog dialog = dialogRef;

        switch (index) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    private final int index;
    private final Dialog dialogRef;
}
