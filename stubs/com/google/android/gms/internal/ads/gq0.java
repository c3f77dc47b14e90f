// Stand-in for the colour picker's dialog builder: holds the dialog's options (c_4) and makes the AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.support.AlertOptions;

public final class gq0 {
    private final Context context;
    public final AlertOptions c_4 = new AlertOptions();

    public gq0(Context context) {
        this.context = context;
    }

    /** Sets the title. */
    public gq0 m(CharSequence title) {
        c_4.title = title;
        return this;
    }

    public AlertDialog create(View content) {
        return new AlertDialog.Builder(context).setTitle(c_4.title).setView(content)
                .setPositiveButton(c_4.positiveButtonText, c_4.positiveButtonListener)
                .setNegativeButton(c_4.negativeButtonText, c_4.negativeButtonListener).create();
    }
}
