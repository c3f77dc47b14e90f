package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

/** Mode 2: the rename dialog's "no" button closes the dialog. */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int mode;
    public final Dialog dialog;

    public c_2(Object target, int mode, Dialog dialog) {
        this.target = target;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 2:
            default:
                dialog.dismiss();
                break;
        }
    }
}
