/*
 * Dialog button listener that does nothing on click; the index passed to the constructor is
 * discarded.
 */
package app.handlers;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(int index) {
    }

    public void onClick(DialogInterface dialog, int which) {
        // NoOp
    }
}
