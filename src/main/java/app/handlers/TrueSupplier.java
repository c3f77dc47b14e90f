/*
 * Supplies a boolean value on request; every mode, 0 or any other, returns Boolean.TRUE.
 */
package app.handlers;

import app.function.ValueProvider;
import com.brinelia.keyboard.MyApplication;

public final class TrueSupplier implements ValueProvider {
    public final int mode;

    public TrueSupplier(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the boxed constant, so callers receive the same Boolean.TRUE object on each call.
     */
    @Override
    public Object provide() {
        switch (mode) {
            case 0: {
                MyApplication app = MyApplication.instance;
                return Boolean.TRUE;
            }

            default: {
                MyApplication app = MyApplication.instance;
                return Boolean.TRUE;
            }
        }
    }
}
