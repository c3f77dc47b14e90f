/*
 * Dialog button listener with an empty click handler; the constructor ignores its index argument.
 */
package app.handlers;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(int index) {
    }

    public void onClick(DialogInterface dialog, int which) {
        // NoOp
    }
}
