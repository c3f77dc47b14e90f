// Stand-in for Play's ReviewManager: holds the client; launching the flow shows nothing here and finishes at once.
package reviewrequest;

import android.app.Activity;

import com.google.android.gms.internal.ads.cj0;

public final class ReviewRequester {
    public final Object client;

    public ReviewRequester(reviewclient.InAppReviewClient client) {
        this.client = client;
    }

    public cj0 launchReviewFlow(Activity activity, Object reviewInfo) {
        cj0 flow = new cj0(6);
        flow.i(null);
        return flow;
    }
}
