// Stand-in for Play's OnCompleteListener: told when a Task finishes, failed or not.
package tasks;

import com.google.android.gms.tasks.Task;

public interface OnTaskCompleteListener {
    void onComplete(Task task);
}
