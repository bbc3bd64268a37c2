/*
 * Main pager with home, map and notification pages. It also tracks the live fragment at each
 * position so callers can reach it. instantiateItem records whatever fragment the superclass
 * returns, whether new or restored, and destroyItem forgets it. getFragment therefore returns null
 * for a page that isn't currently instantiated.
 */
package com.garnoto.tile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.garnoto.tile.fragments.NotificationCenterFragment;
import com.garnoto.tile.fragments.TilesMapFragment;
import com.garnoto.tile.homescreen.fragment.HomeFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "com.garnoto.tile.adapters.MainPagerAdapter";

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment without calling getItem, so recording here
        // covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass destroys it, so getFragment doesn't hand out a page being
        // torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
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
                // Positions outside 0 to 2 get an empty fragment rather than null.
                return new NonPageFragment();
        }
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    public static class NonPageFragment extends Fragment {

    }
}
