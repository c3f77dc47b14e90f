// Stand-in for Play's review request call: the client, the completions it finishes, and its kind.
package common;

import reviewclient.InAppReviewClient;
import tasks.TaskCompletion;

public final class ReviewRequestTask {
    public final InAppReviewClient client;
    public final TaskCompletion completion;
    public final TaskCompletion result;
    public final int kind;

    public ReviewRequestTask(InAppReviewClient client, TaskCompletion completion, TaskCompletion result, int kind) {
        this.client = client;
        this.completion = completion;
        this.result = result;
        this.kind = kind;
    }
}
