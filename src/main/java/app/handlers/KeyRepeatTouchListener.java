/*
 * Runs a DelayedTask while a view is pressed and removes its pending posts from the service's
 * handler when the press ends. The ordinal only picks the code passed to DelayedTask: 20, 21, or
 * 22 for any other value. All three branches share the service's single repeatTask field, so a new
 * press replaces the stored reference even if an older task is still posted.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.brinelia.keyboard.SimpleIME;

public final class KeyRepeatTouchListener implements View.OnTouchListener {

    public KeyRepeatTouchListener(final SimpleIME service, final int ordinal) {
        index = ordinal;
        serviceRef = service;
    }

    public boolean onTouch(View v, MotionEvent event) {
        SimpleIME service = serviceRef;

        switch (index) {
            case 0: {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The new task is stored before run is called, so the removal on release
                        // targets this task; run is called directly inside the touch callback, not
                        // posted.
                        service.repeatTask = new DelayedTask(service, 20);
                        service.repeatTask.run();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Release (or a cancelled gesture) removes pending posts of the runnable
                        // stored on the service. The down and up events must therefore pair up, or
                        // an earlier runnable is left posted.
                        service.handler.removeCallbacks(service.repeatTask);
                        break;
                    }
                    default: {
                        // Other actions, such as MOVE, are not consumed.
                        return false;
                    }
                }

                break;
            }

            case 1: {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern as ordinal 0, with code 21.
                        service.repeatTask = new DelayedTask(service, 21);
                        service.repeatTask.run();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        service.handler.removeCallbacks(service.repeatTask);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }

            default: {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Same pattern, with code 22; every ordinal other than 0 and 1 lands here.
                        service.repeatTask = new DelayedTask(service, 22);
                        service.repeatTask.run();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        service.handler.removeCallbacks(service.repeatTask);
                        break;
                    }
                    default: {
                        return false;
                    }
                }

                break;
            }
        }

        // down, up and cancel events are consumed
        return true;
    }

    private final int index;
    private final SimpleIME serviceRef;
}
