/*
 * Builds, without showing it, a title-less dialog with a spinner beside a loading label. Callers
 * keep the dialog in dialog and track its visibility in showing, which starts false.
 */
package app.progress;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Mode 1: the "loading ad" dialog shown while an interstitial loads; showing tells if it is up. */
public final class DialogHolder {
    public final int mode;
    public Object dialog;
    public boolean showing;

    public DialogHolder(Activity activity, int mode) {
        this.mode = mode;
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        // Converts 24 dp to pixels for this screen: density 2.0 gives 48 px and density 3.0 gives
        // 72 px, used on all four sides of the layout.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("Loading Ad...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        d.setContentView(layout);
        this.dialog = d;
    }
}
