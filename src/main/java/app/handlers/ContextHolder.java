/*
 * Stores a ContextWrapper and a mode number under the ContextCallback type; it declares no
 * methods, so it only carries these two values.
 */
package app.handlers;

import android.content.ContextWrapper;

import callbacks.ContextCallback;

public final class ContextHolder implements ContextCallback {
    public final int mode;
    public final ContextWrapper contextWrapper;

    public ContextHolder(ContextWrapper delegate, int mode) {
        this.mode = mode;
        this.contextWrapper = delegate;
    }
}
