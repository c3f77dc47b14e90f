/*
 * Runs the buttons of the keyboard setup screen, with the constructor's index choosing the action.
 * Index 0 moves the user one setup step per tap, index 1 opens the privacy policy, and any other
 * index does the settings and picker steps without ever leaving the screen. Every tap reads the
 * enabled and default state afresh from EnableActivity, so the outcome depends on what the user
 * changed in the system screens since the last tap.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brinelia.keyboard.EnableActivity;
import com.brinelia.keyboard.MainPage;

import app.common.AppHolder;

public final class EnableActivityClickListener implements View.OnClickListener {

    private final int index;
    private final EnableActivity activity;

    public EnableActivityClickListener(EnableActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public void onClick(View view) {

        switch (index) {

            // Each tap takes one step. If isImeEnabled() is false, it opens the system
            // input-method settings. If isDefaultInputMethod() is false, it shows the picker. Once both
            // pass, it opens MainPage and finishes.
            case 0: {
                Log.i("adslog", "onClick: isThisKeyboardSetAsDefaultIME " + activity.isImeEnabled());
                // The check runs again on each tap, so coming back from settings and tapping again
                // moves on to the next step.
                if (!activity.isImeEnabled()) {
                    // The settings screen opens on top of this one, which stays open for the
                    // user's return.
                    activity.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT"));
                }

                else if (!EnableActivity.isDefaultInputMethod(activity)) {
                    // The picker only shows the system chooser; the choice made there is read back
                    // by isDefaultInputMethod on the next tap.
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showInputMethodPicker();
                }

                else {
                    activity.startActivity(new Intent(activity, MainPage.class));
                    // finish removes the setup screen, so Back from MainPage does not return to
                    // it.
                    activity.finish();
                }

                break;
            }

            case 1: {
                // The policy address comes from AppHolder.config.privacyUrl and is opened by any app
                // that handles ACTION_VIEW.
                Intent privacyPolicyIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppHolder.config.privacyUrl));
                activity.startActivity(privacyPolicyIntent);
                break;
            }

            default: {

                // Unlike index 0, this branch has no last step: once both checks pass, a tap does
                // nothing.
                if (!activity.isImeEnabled()) {
                    activity.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT"));
                }

                else {
                    if (!EnableActivity.isDefaultInputMethod(activity)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showInputMethodPicker();
                    }
                }

                break;
            }
        }
    }
}
