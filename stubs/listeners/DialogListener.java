// Stand-in for Play's review service connection: runs a request and finishes its completion.
package listeners;

import common.ReviewRequestTask;
import tasks.TaskCompletion;

public interface DialogListener {
    void runRequest(ReviewRequestTask request, TaskCompletion completion);
}
