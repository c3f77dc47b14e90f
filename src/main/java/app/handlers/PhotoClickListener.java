/*
 * Handles taps on the photo screen: action 0 goes back, 1 switches the pager to its first page and
 * any other value to its second.
 */
package app.handlers;

import android.view.View;

import com.brinelia.keyboard.Photo;

public final class PhotoClickListener implements View.OnClickListener {
    public final int action;
    public final Photo photo;

    public PhotoClickListener(Photo photo, int action) {
        this.action = action;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                photo.onBackPressed();
                break;

            case 1:
                // Page indices are zero-based, so 0 and 1 are the first two pages of viewPager.
                photo.viewPager.setCurrentItem(0);
                break;

            default:
                photo.viewPager.setCurrentItem(1);
                break;
        }
    }
}
