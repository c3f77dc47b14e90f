/*
 * Runs one of three jobs picked by mode, against the Photo, SimpleIME or SplashActivity held in
 * target. The repeat-key modes type a key through the service and then post this same instance
 * again. The key therefore keeps repeating until that Runnable is removed from the handler, and
 * runs sets the gap between repeats.
 */
package app.handlers;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.R;
import com.brinelia.keyboard.SimpleIME;
import com.brinelia.keyboard.SplashActivity;
import pager.FragmentPagerAdapter;

/**
 * Runnable by mode. 19: Photo's start task (customise pager with the portrait and landscape
 * fragments, its two tabs). 20/21/22: space/delete/enter typed through the service, re-posted
 * while the button is held (the touch listener removes it on release). 23: splash timeout.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int mode;
    /** Runs so far of a repeat key: the first repeat waits longer than the next ones. */
    public int runs;

    public DelayedTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 19: {
                Photo photo = (Photo) target;
                photo.viewPager = photo.findViewById(R.id.pager);
                photo.titleText = photo.findViewById(R.id.tv_portrait);
                photo.subtitleText = photo.findViewById(R.id.tv_landscape);
                photo.titleText.setOnClickListener(new PhotoClickListener(photo, 1));
                photo.subtitleText.setOnClickListener(new PhotoClickListener(photo, 2));
                // Mode 1 works on the plain (portrait) keys, mode 0 on the keys ending in 2.
                photo.viewPager.setAdapter(new FragmentPagerAdapter(photo.getFragmentManager(),
                        new KeyboardCustomizeFragment(1), new KeyboardCustomizeFragment(0)));
                // The spinner is hidden and the content shown only after the pager and both tab
                // listeners are in place.
                photo.progressBar.setVisibility(View.GONE);
                photo.allLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 20:
            case 21:
            case 22: {
                SimpleIME service = (SimpleIME) target;
                // Mode 20 sends 32, the space character code; modes 21 and 22 send the framework's
                // delete and done codes. The same code also fills the key-codes array.
                int code = mode == 20 ? 32 : mode == 21 ? Keyboard.KEYCODE_DELETE : Keyboard.KEYCODE_DONE;
                service.onKey(code, new int[]{code});
                // The first re-post waits 400 ms and later ones 80 ms. A held key types on the
                // first run, again 400 ms later, and then every 80 ms.
                service.handler.postDelayed(this, runs++ == 0 ? 400 : 80);
                break;
            }
            case 23:
            default:
                SplashActivity.navigateNext((SplashActivity) target);
                break;
        }
    }
}
