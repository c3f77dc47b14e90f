/*
 * Defers one call until an executor runs it. The constructor stores a target, an int and an
 * object, and caseId decides which call run makes with them. Both constructors fill the same
 * fields and differ only in parameter order.
 */
package app.assets;

import com.applovin.exoplayer2.l.p;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackTask implements Runnable {

    public final int caseId;
    public final Object target;

    public final Object argObj;
    public final int argInt;

    public CallbackTask(Object target, int argInt, Object argObj, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argInt = argInt;
        this.argObj = argObj;
    }

    public CallbackTask(Object target, Object argObj, int argInt, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argObj = argObj;
        this.argInt = argInt;
    }


    @Override
    public final void run() {
        // Each case casts target and argObj to the types it expects, so a task built with a
        // mismatched target and caseId fails with ClassCastException when it runs, not when it is
        // created.
        switch (caseId) {
            // Case 0 is what AssetLoader.dispatch builds; case 1 makes the same onResult call with
            // the LoadListener itself as the target.
            case 0:
                ((AssetLoader) target).listener.onResult(this.argInt, this.argObj);
                return;
            case 1:
                LoadListener listener = (LoadListener) target;
                listener.onResult(this.argInt, this.argObj);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.b((com.applovin.exoplayer2.d.g_2.a_2) target,
                        (com.applovin.exoplayer2.d.g_2) this.argObj, this.argInt);
                return;
            case 3:
                p.b((CopyOnWriteArraySet) target, this.argInt, (p.a_2) this.argObj);
                return;
            case 4:
                com.applovin.impl.sdk.utils.l_2.y((AppLovinPostbackListener) target, (String) this.argObj, this.argInt);
                return;
            case 5:
                com.applovin.impl.sdk.utils.l_2.I((AppLovinAdRewardListener) target, (AppLovinAd) this.argObj, this.argInt);
                return;
            // Any caseId outside 0 to 5 lands on the MaxAdPlacer call, so an out-of-range id is
            // not rejected.
            default:
                MaxAdPlacer.c((MaxAdPlacer) this.target, this.argInt, (Collection) this.argObj);
                return;
        }
    }
}
