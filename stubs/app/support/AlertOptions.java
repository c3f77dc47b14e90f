// Stand-in for the alert builder's parameters: title and buttons of the colour dialog.
package app.support;

import android.content.DialogInterface;

public final class AlertOptions {
    public CharSequence title, positiveButtonText, negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
}
