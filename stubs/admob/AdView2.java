// Stand-in for AdMob's banner AdView: an empty view; a load reports no fill to its listener.
package admob;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView2 extends FrameLayout {
    public AdSize2 adSize;
    public String adUnitId;
    public AdListener listener;

    public AdView2(Context context) {
        super(context);
    }

    public void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(new AdError2(AdError2.NO_FILL, "No fill."));
    }
}
