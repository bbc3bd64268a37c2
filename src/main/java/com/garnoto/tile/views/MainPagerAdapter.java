/*
 * Serves three fixed pages to a ViewPager: home, tiles map and notification center. It also keeps
 * a position-keyed map of the fragments that are currently live so callers can reach them.
 * instantiateItem records each fragment the superclass hands back and destroyItem drops it. For a
 * page that is not live, getFragment returns null and scrollHomeFragment does nothing.
 */
package com.garnoto.tile.views;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnoto.tile.fragments.NotificationCenterFragment;
import com.garnoto.tile.fragments.TilesMapFragment;
import com.garnoto.tile.homescreen.fragment.HomeFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * An entry exists only between instantiateItem and destroyItem for that position; a missing
     * key means the page is not currently attached.
     */
    public SparseArray<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry keeps getFragment from returning a fragment the adapter has already
        // released.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back an existing or state-restored fragment instead of calling
        // getItem, so recording here rather than in getItem covers both paths.
        Fragment result = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, result);
        return result;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return new TilesMapFragment();
            case 2:
                return new NotificationCenterFragment();
            default:
                // Only reached for positions outside 0–2, which getCount of 3 excludes during
                // normal paging; a bare placeholder is returned rather than null.
                return new NonPageFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void scrollHomeFragment(int progress) {
        // The cast relies on getItem placing a HomeFragment at position 0; a null entry means the
        // home page is not instantiated right now.
        HomeFragment homeFragment = (HomeFragment) fragments.get(0);
        if (homeFragment == null) return;
        homeFragment.applyTopInset(progress);
    }

    /**
     * A non-page Fragment used as a placeholder.
     */
    public static class NonPageFragment extends Fragment {
    }
}
