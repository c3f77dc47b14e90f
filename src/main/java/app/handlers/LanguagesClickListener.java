/*
 * Handles the language screen's back and save buttons; action 0 goes back and any other value
 * saves. Saving writes every entry of the shared language lists to the database and then makes
 * sure at least one language stays enabled.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import app.common.AppShared;
import com.brinelia.keyboard.Languages;

public final class LanguagesClickListener implements View.OnClickListener {
    public final int action;
    public final Languages languages;

    public LanguagesClickListener(Languages languages, int action) {
        this.action = action;
        this.languages = languages;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // back
                languages.onBackPressed();
                break;

            default: { // save
                // The three shared lists are read by the same index up to the size of
                // languageNames, so they must be at least that long and line up entry for entry.
                for (int i = 0; i < AppShared.languageNames.size(); i++) {
                    languages.dbHelper.updateLanguage(AppShared.languageIds.get(i),
                            AppShared.languageStates.get(i));
                }

                boolean anySelected = false;
                for (int i = 0; i < AppShared.languageNames.size(); i++) {
                    if (AppShared.languageStates.get(i) == 1) {
                        anySelected = true;
                    }
                }

                // With nothing selected, e.g. states [0, 0, 0], id 1 is stored as enabled, the
                // first state becomes 1 and the adapter redraws, giving [1, 0, 0].
                if (!anySelected) {
                    languages.dbHelper.updateLanguage(1, 1);
                    AppShared.languageStates.set(0, 1);
                    Languages.languageAdapter.notifyDataSetChanged();
                }

                Toast.makeText(languages.getApplicationContext(),
                        "Save language Successfully", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
