// Stand-in for Play's OnCompleteListener: told when a task (cj0) finishes, failed or not.
package tasks;

import com.google.android.gms.internal.ads.cj0;

public interface OnTaskCompleteListener {
    void onComplete(cj0 task);
}
