// Stand-in for Play's ReviewManager: holds the client; launching the flow shows nothing here and finishes at once.
package reviewrequest;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class ReviewRequester {
    public final Object client;

    public ReviewRequester(reviewclient.InAppReviewClient client) {
        this.client = client;
    }

    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        Task flow = new Task(6);
        flow.setResult(null);
        return flow;
    }
}
