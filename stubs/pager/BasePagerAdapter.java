// Stand-in for AndroidX PagerAdapter: the pages a ViewPager builds (instantiateItem) and drops (destroyItem).
package pager;

import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter {
    public abstract int getCount();
    public abstract Object instantiateItem(ViewGroup container, int position);
    public abstract void destroyItem(ViewGroup container, int position, Object page);
    public abstract boolean isViewFromObject(View view, Object page);
}
