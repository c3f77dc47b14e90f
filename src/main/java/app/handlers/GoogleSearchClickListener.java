/*
 * Handles the buttons of the GoogleSearch screen by the constructor's ordinal: 0 goes back, 1
 * opens MainPage through AppShared.launch, and any other value opens a VIEW intent that searches
 * for the text typed into editTextInput.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppShared;
import com.brinelia.keyboard.GoogleSearch;
import com.brinelia.keyboard.MainPage;

public final class GoogleSearchClickListener implements View.OnClickListener {

    public GoogleSearchClickListener(final GoogleSearch activity, final int ordinal) {
        index = ordinal;
        activityRef = activity;
    }

    public void onClick(View view) {
        GoogleSearch activity = activityRef;

        switch (index) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                AppShared.launch(activity.getApplicationContext(), MainPage.class);
                break;
            }

            default: {
                try {

                    // Uri.encode escapes the typed text, so spaces and characters such as & or #
                    // stay inside the q parameter; an empty field gives an empty q.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://search.example/2021/10/blog-post.html/search?q=" + Uri.encode(activity.editTextInput.getText().toString())));
                    // If starting the activity throws, for example when no app handles the VIEW
                    // intent, the catch below swallows the exception and the tap has no effect.
                    activity.startActivity(intent);

                } catch (Exception e) {
                    // NoOp
                }

                break;
            }
        }
    }

    private final int index;
    private final GoogleSearch activityRef;
}
