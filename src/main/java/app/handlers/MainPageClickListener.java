/*
 * Routes taps on the main page's buttons by an action code fixed at construction. Code 0 opens the
 * app's own store listing, built from its package name; codes 1 to 4 open the photo, background
 * store, language and theme screens, and any other code opens keyboard settings. Each screen
 * launch goes through MainPage.showAdThenStart with the page passed twice and the target intent,
 * and any exception it throws is swallowed, so a failed launch leaves the user on the main page.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brinelia.keyboard.Backgroundstore;
import com.brinelia.keyboard.KeyboardSetting;
import com.brinelia.keyboard.Languages;
import com.brinelia.keyboard.MainPage;
import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.Theme;

public final class MainPageClickListener implements View.OnClickListener {
    public final int action;
    public final MainPage page;

    public MainPageClickListener(MainPage page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Unlike the other cases this start is not wrapped in a try, so an exception such
                // as no app handling the link propagates out of onClick.
                page.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                page.getApplicationContext().getPackageName())));
                break;

            case 1: {
                Intent intent = new Intent(page, Photo.class);
                try {
                    MainPage.showAdThenStart(page, page, intent);
                } catch (Exception ignored) {
                }
                break;
            }

            case 2: {
                Intent intent = new Intent(page, Backgroundstore.class);
                try {
                    MainPage.showAdThenStart(page, page, intent);
                } catch (Exception ignored) {
                }
                break;
            }

            case 3: {
                Intent intent = new Intent(page, Languages.class);
                try {
                    MainPage.showAdThenStart(page, page, intent);
                } catch (Exception ignored) {
                }
                break;
            }

            case 4: {
                Intent intent = new Intent(page, Theme.class);
                try {
                    MainPage.showAdThenStart(page, page, intent);
                } catch (Exception ignored) {
                }
                break;
            }

            // Any action outside 0 to 4, such as 5 or -1, lands here.
            default: {
                Intent intent = new Intent(page, KeyboardSetting.class);
                try {
                    MainPage.showAdThenStart(page, page, intent);
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
