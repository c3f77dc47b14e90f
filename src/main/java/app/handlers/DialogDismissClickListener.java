package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Every index dismisses the dialog. The index does not change behaviour.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public DialogDismissClickListener(final Dialog provided, final int ordinal)  {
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
            }
        }
    }

    private final int index;
    private final Dialog dialogRef;
}
