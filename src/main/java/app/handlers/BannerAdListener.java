/*
 * Reacts to banner ad view events by revealing the ad containers on the main page once an ad has
 * loaded. Every other callback is empty, so a failed load or display leaves the card and layout
 * with the visibility they already had.
 */
package app.handlers;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.brinelia.keyboard.MainPage;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final MainPage page;

    public BannerAdListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Both views are made visible together here, and nothing in this listener hides them
        // again.
        page.adCard.setVisibility(View.VISIBLE);
        page.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
