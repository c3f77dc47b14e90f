/*
 * Handles the two buttons of the VoiceSearch screen: ordinal 0 goes back as the Back key would,
 * and any other ordinal opens MainPage through AppShared.launch.
 */
package app.handlers;

import android.view.View;

import app.common.AppShared;
import com.brinelia.keyboard.MainPage;
import com.brinelia.keyboard.VoiceSearch;

public final class VoiceSearchClickListener implements View.OnClickListener {

    public VoiceSearchClickListener(final VoiceSearch activity, final int ordinal) {
        index = ordinal;
        activityRef = activity;
    }

    public void onClick(View view) {

        VoiceSearch activity = activityRef;

        switch (index) {
            case 0: {
                activity.onBackPressed();
                break;
            }

            default: {
                // Launches from the application context, and the VoiceSearch screen is not
                // finished here.
                AppShared.launch(activity.getApplicationContext(), MainPage.class);
                break;
            }
        }
    }

    private final int index;
    private final VoiceSearch activityRef;
}
