/*
 * Gives ContextHolder a default page-change handler. On page selection it casts itself to
 * ContextHolder, so any other implementer would fail there. Only mode 1 acts, highlighting the
 * emoji tab for that position.
 */
package callbacks;

import androidx.viewpager.widget.ViewPager;

import app.handlers.ContextHolder;
import com.brinelia.keyboard.SimpleIME;

/** Page listener of ContextHolder: mode 1 (the emoji pager) highlights the tab of the page shown. */
public interface ContextCallback extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageSelected(int position) {
        ContextHolder holder = (ContextHolder) this;
        switch (holder.mode) {
            case 1:
                ((SimpleIME) holder.contextWrapper).highlightEmojiTab(position);
                break;
            default:
                break;
        }
    }
}
