// Stand-in for a Play task: finishes once (setException fails it, setResult gives its result); addOnCompleteListener is called at once when already done.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

import tasks.OnTaskCompleteListener;

public final class Task {
    public final int mode;
    private boolean done;
    private Object result;
    private Exception exception;
    private final List<OnTaskCompleteListener> listeners = new ArrayList<>();

    public Task(int mode) {
        this.mode = mode;
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    private void finish(Object value, Exception e) {
        List<OnTaskCompleteListener> waiting;
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run here on the thread that finishes the task; Play tasks post them to the
        // main thread.
        for (OnTaskCompleteListener l : waiting) l.onComplete(this);
    }

    public void addOnCompleteListener(OnTaskCompleteListener listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        // Runs the listener at once on the calling thread; Play tasks post it to the main thread
        // even when already complete.
        listener.onComplete(this);
    }

    public synchronized boolean isComplete() {
        return done;
    }

    public synchronized boolean isSuccessful() {
        return done && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
