// Stand-in for Play's TaskCompletionSource: owns the task a request finishes.
package tasks;

import com.google.android.gms.tasks.Task;

public final class TaskCompletion {
    public final Task task = new Task(0);
}
