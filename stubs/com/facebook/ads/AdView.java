// Stand-in for Audience Network's banner AdView: an empty view in the layout; a load gets no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    public AdError lastError;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        lastError = AdError.NO_FILL; // no network: nothing to show, the view stays empty
    }
}
