// Stand-in for a Play task: finishes once (j fails it, i gives its result); a() adds a completion listener, called at once when already done.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import tasks.OnTaskCompleteListener;

public final class cj0 {
    public final int mode;
    private boolean done;
    private Object result;
    private Exception exception;
    private final List<OnTaskCompleteListener> listeners = new ArrayList<>();

    public cj0(int mode) {
        this.mode = mode;
    }

    public void j(Exception e) {
        finish(null, e);
    }

    public void i(Object value) {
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
        for (OnTaskCompleteListener l : waiting) l.onComplete(this);
    }

    public void a(OnTaskCompleteListener listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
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
