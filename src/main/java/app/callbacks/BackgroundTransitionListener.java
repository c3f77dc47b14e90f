/*
 * Receives start and end events from the keyboard background's KenBurnsView and keeps the service
 * and mode it was built with; both callbacks return without doing any work, in every mode.
 */
package app.callbacks;

import com.brinelia.keyboard.SimpleIME;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

/** Mode 14: the keyboard background's KenBurns listener; each transition just runs into the next. */
public final class BackgroundTransitionListener implements KenBurnsView.TransitionListener {
    public final SimpleIME service;
    public final int mode;

    public BackgroundTransitionListener(SimpleIME service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
