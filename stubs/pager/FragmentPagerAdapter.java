// Stand-in for AndroidX FragmentPagerAdapter: each page is a framework Fragment added into the pager; pages stay added.
package pager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

public class FragmentPagerAdapter extends BasePagerAdapter {
    private final FragmentManager manager;
    private final Fragment[] fragments;

    public FragmentPagerAdapter(FragmentManager manager, Fragment... fragments) {
        this.manager = manager;
        this.fragments = fragments;
    }

    public int getCount() { return fragments.length; }

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = fragments[position];
        if (!f.isAdded()) {
            if (container.getId() == View.NO_ID) container.setId(View.generateViewId());
            manager.beginTransaction().add(container.getId(), f).commitNowAllowingStateLoss();
        }
        return f;
    }

    /**
     * AndroidX FragmentPagerAdapter detaches the fragment here, which destroys its view, and
     * reattaches it in instantiateItem; this stub does neither.
     */
    public void destroyItem(ViewGroup container, int position, Object page) {
        // The fragment keeps its view; the pager only hides it.
    }

    public boolean isViewFromObject(View view, Object page) {
        return ((Fragment) page).getView() == view;
    }
}
