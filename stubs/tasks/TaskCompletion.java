// Stand-in for Play's TaskCompletionSource: owns the task a request finishes.
package tasks;

import com.google.android.gms.internal.ads.cj0;

public final class TaskCompletion {
    public final cj0 task = new cj0(0);
}
