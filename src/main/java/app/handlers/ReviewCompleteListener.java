/*
 * Receives the outcome of the in-app review request. On success it hands the result to
 * ReviewRequester, which shows the review flow on the MainPage; every mode does the same.
 */
package app.handlers;

import com.brinelia.keyboard.MainPage;
import com.google.android.gms.tasks.Task;

import reviewrequest.ReviewRequester;
import tasks.OnTaskCompleteListener;

/** Mode 28: the review request finished; when it succeeded the review flow is launched with its result. */
public final class ReviewCompleteListener implements OnTaskCompleteListener {
    public final MainPage activity;
    public final ReviewRequester reviewHelper;
    public final int mode;

    public ReviewCompleteListener(MainPage activity, ReviewRequester reviewHelper, int mode) {
        this.activity = activity;
        this.reviewHelper = reviewHelper;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 28:
            default:
                // Task.getResult throws on a failed task, so a failure is skipped rather than
                // read.
                if (task.isSuccessful()) {
                    reviewHelper.launchReviewFlow(activity, task.getResult());
                }
                break;
        }
    }
}
