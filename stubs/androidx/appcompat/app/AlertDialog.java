// Stand-in for AppCompat's AlertDialog builder, as the colour picker uses it: holds the dialog's options (P) and makes a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

import app.support.AlertOptions;

public class AlertDialog {
    public static final class Builder {
        private final Context context;
        public final AlertOptions P = new AlertOptions();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            P.title = title;
            return this;
        }

        /**
         * Unlike AppCompat, whose create() takes no view and returns its own AlertDialog, this
         * returns a framework dialog.
         */
        public android.app.AlertDialog create(View content) {
            return new android.app.AlertDialog.Builder(context).setTitle(P.title).setView(content)
                    .setPositiveButton(P.positiveButtonText, P.positiveButtonListener)
                    .setNegativeButton(P.negativeButtonText, P.negativeButtonListener).create();
        }
    }
}
