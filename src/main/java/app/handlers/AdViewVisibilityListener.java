/*
 * Reveals a FrameLayout once a MAX ad view has loaded. Every branch of onAdLoaded sets the layout
 * VISIBLE, so mode does not change the behaviour. The other callbacks do nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AdViewVisibilityListener implements MaxAdViewAdListener {
    public final FrameLayout layout;
    public final int mode;

    public AdViewVisibilityListener(FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        // Cases 0 to 3 and default are identical, so any mode value, including a negative one,
        // shows the layout.
        switch (this.mode) {
            case 0:
                this.layout.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.layout.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.layout.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.layout.setVisibility(View.VISIBLE);
                return;
            default:
                this.layout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load is ignored, so the layout keeps whatever visibility it had before the ad was
     * requested.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }


}
