/*
 * Counts down three seconds in one-second ticks and writes the remaining whole seconds into the
 * keyboard service's keyReleaseMode field.
 */
package app.handlers;

import android.os.CountDownTimer;

import com.brinelia.keyboard.SimpleIME;

public final class ImeCountdownTimer extends CountDownTimer {

    public ImeCountdownTimer(final SimpleIME ime) {

        super(3000, 1000);
        imeContext = ime;
    }

    /**
     * Nothing is reset on finish, so keyReleaseMode keeps the value from the last tick.
     */
    public void onFinish() {

    }

    public void onTick(long p1) {
        int temp = (int) (p1 / 1000);
        // For example, a tick with 2400 ms left gives 2, and 2 % 60 stays 2; with a 3000 ms timer
        // the modulo never changes the value.
        imeContext.keyReleaseMode = (temp % 60);
    }

    private final SimpleIME imeContext;
}
