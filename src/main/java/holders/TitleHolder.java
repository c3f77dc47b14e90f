/*
 * Holds a title view for list rows and listens to a Croller. Only mode 13 reacts, saving progress
 * under dark_bg_transparancy2 through Holder.storeOverlay, while mode 12 ignores the knob.
 */
package holders;

import android.view.View;

import app.handlers.KeyboardCustomizeFragment;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

/** Mode 12: a message row's title holder. Mode 13: the landscape dark-overlay knob. */
public final class TitleHolder extends Holder implements OnCrollerChangeListener {
    public View title;
    public final KeyboardCustomizeFragment fragment;

    /**
     * Leaves fragment null, so a holder made here cannot serve mode 13.
     */
    public TitleHolder(int mode) {
        this(null, mode);
    }

    public TitleHolder(KeyboardCustomizeFragment fragment, int mode) {
        super(mode);
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        switch (mode) {
            case 13:
                storeOverlay(fragment, "dark_bg_transparancy2", progress);
                break;
            default:
                break;
        }
    }
}
