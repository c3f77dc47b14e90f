/*
 * Listens to ad events in one of two modes chosen by the constructor. In banner mode (0) it holds
 * the container, the AdMob banner and the activity. A successful load puts the banner into an
 * empty container, and a failure puts an AppLovin MaxAdView, stored in AdManager.bannerAd, into
 * that container instead. In forwarding mode (1) it holds an AdResponseHolder and passes each
 * event to whatever AdListener sits in delegate, read under lock; load and failure first refresh
 * the holder's languageHolder from its adProvider. The fields lock, host and delegate carry
 * different types in each mode, so each branch casts them.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import holder.LanguageHolder;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import adclient.AdResponseHolder;
import adclient.RemoteAdData;
import adclient.RemoteAdProvider;

import adlog.AdLog;

import app.common.AppHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdDelegate extends AdListener {
    // Mode 0 shows a banner (lock holds its container), mode 1 forwards events to a delegate listener.
    public final int mode;
    /**
     * Mode 0 stores the banner container here; mode 1 stores a private monitor that guards every
     * read of delegate.
     */
    public final Object lock;
    public final Object host;
    /**
     * Mode 0 holds the AdView to insert. Mode 1 holds an AdListener assigned after construction;
     * while it is null, events are not forwarded.
     */
    public Object delegate;

    /**
     * Forwarding mode: delegate starts null, so events that arrive before it is set only update
     * the language holder or are dropped.
     */
    public AdDelegate(AdResponseHolder holder) {
        this.mode = 1;
        this.host = holder;
        this.lock = new Object();
    }

    @Override
    public final void onAdClicked() {
        // Only mode 1 forwards clicks; mode 0 falls through to the base AdListener.
        switch (this.mode) {
            case 1:
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
                return;
            default:
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
                return;
        }
    }

    /**
     * Banner mode, as built by AdManager.loadBanner. The banner is not yet in viewGroup and is
     * added only after a successful load.
     */
    public AdDelegate(ViewGroup viewGroup, AdView banner, Activity activity) {
        this.mode = 0;
        this.lock = viewGroup;
        this.delegate = banner;
        this.host = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                // A failed banner load falls back to a MaxAdView built from config.maxAdUnitId and
                // placed in the same container.
                Log.e("===========error", adError.message + "=");
                Activity context = (Activity) this.host;
                // Overwrites the shared AdManager.bannerAd, so each failed banner replaces the
                // reference held there.
                AdManager.bannerAd = new MaxAdView(AppHolder.config.maxAdUnitId, context);

                // Height is 90 dp on tablets and 50 dp otherwise, converted to pixels; for example
                // 50 dp at density 3.0 gives 150 px.
                int heightInPixels = AppLovinSdkUtils.dpToPx(context,
                        AppLovinSdkUtils.isTablet(context) ? 90 : 50);
                AdManager.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPixels));

                ViewGroup bannerLayout = (ViewGroup) this.lock;
                bannerLayout.addView(AdManager.bannerAd);
                AdManager.bannerAd.loadAd();
                return;
            default:
                AdResponseHolder holder = (AdResponseHolder) this.host;
                LanguageHolder languageHolder = holder.languageHolder;
                // Stays null when there is no provider or the remote call throws, and setData
                // still receives that null.
                RemoteAdData data = null;
                RemoteAdProvider remoteAdProvider = holder.adProvider;
                if (remoteAdProvider != null) {
                    try {
                        data = remoteAdProvider.getData();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                languageHolder.setData(data);
                // The holder is updated before the delegate is notified, so the listener runs
                // after the language data has been refreshed.
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(adError);
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                return;
            default:
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) this.lock;
                try {
                    // The banner is added only to an empty container, so a repeated load does not
                    // add it a second time; any exception from addView is swallowed.
                    if (viewGroup.getChildCount() == 0) {
                        viewGroup.addView((AdView) this.delegate);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // Same refresh-then-forward sequence as the failure path.
                AdResponseHolder adResponseHolder = (AdResponseHolder) this.host;
                LanguageHolder responseLanguageHolder = adResponseHolder.languageHolder;
                RemoteAdData remoteAdData = null;
                RemoteAdProvider adProvider = adResponseHolder.adProvider;
                if (adProvider != null) {
                    try {
                        remoteAdData = adProvider.getData();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                responseLanguageHolder.setData(remoteAdData);
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.mode) {
            case 0:
                return;
            default:
                synchronized (this.lock) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdOpened();
                    }
                }
                return;
        }
    }
}
