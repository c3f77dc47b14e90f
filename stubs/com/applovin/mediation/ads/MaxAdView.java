// Stand-in for AppLovin MAX's banner view: an empty view in the layout; a load reports no fill to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public MaxAdViewAdListener listener;
    public boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        // Always fails at once with no fill, whereas MaxAdView loads over the network and calls
        // its listener back later.
        if (listener != null) listener.onAdLoadFailed(adUnitId, MaxError.NO_FILL);
    }
}
