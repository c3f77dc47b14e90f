/*
 * Works as a list-row holder with one title view and as a Croller listener. Only mode 18 reacts to
 * the knob, saving progress under dark_bg_transparancy through Holder.storeOverlay. The splash
 * constructor uses mode 0, in which knob changes are ignored.
 */
package font;

import android.view.View;

import app.handlers.KeyboardCustomizeFragment;
import com.brinelia.keyboard.SplashActivity;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;
import holders.Holder;

/**
 * Mode 17: an emoji cell's holder. Mode 18: the portrait dark-overlay knob. The one-argument form
 * (mode 0) is the splash's app-open ad callback, which the ad manager holds; no ad calls it here.
 */
public final class FontHolder extends Holder implements OnCrollerChangeListener {
    public View title;
    public final Object owner;

    public FontHolder(int mode) {
        this(null, mode);
    }

    public FontHolder(SplashActivity splash) {
        this(splash, 0);
    }

    public FontHolder(Object owner, int mode) {
        super(mode);
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        switch (mode) {
            case 18:
                // owner must be a KeyboardCustomizeFragment here; FontHolder(int) leaves it null.
                storeOverlay((KeyboardCustomizeFragment) owner, "dark_bg_transparancy", progress);
                break;
            default:
                break;
        }
    }
}
