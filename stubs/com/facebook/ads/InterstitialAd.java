// Stand-in for Audience Network's InterstitialAd: a load reports no fill to its listener; nothing can be shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd() {
        if (listener != null) listener.onError(this, AdError.NO_FILL);
    }

    /** Returns whether an ad was shown: never, as none loads. */
    public boolean show() {
        return false;
    }

    public final class LoadConfigBuilder {
        private InterstitialAdListener pending;

        public LoadConfigBuilder withAdListener(InterstitialAdListener l) {
            pending = l;
            return this;
        }

        public void build() {
            // Installs the listener on the ad itself and returns nothing, whereas Audience Network
            // returns a config passed to loadAd.
            listener = pending;
        }
    }
}
