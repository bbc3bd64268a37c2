/*
 * Three-page pager for the car dashboard, with status, tiles and settings at positions 0, 1 and 2.
 * Any other position gets an empty placeholder fragment rather than null. getCount is 3, so the
 * pager itself asks only for the three real pages.
 */
package com.garnoto.tile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnoto.tile.fragments.CarDashboardSettingsFragment;
import com.garnoto.tile.fragments.CarDashboardStatusFragment;
import com.garnoto.tile.fragments.CarDashboardTilesFragment;

public class JaguarCarPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "com.garnoto.tile.adapters.JaguarCarPagerAdapter";

    public JaguarCarPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return CarDashboardStatusFragment.newInstance();
        } else if (position == 1) {
            return CarDashboardTilesFragment.newInstance();
        } else if (position == 2) {
            return CarDashboardSettingsFragment.newInstance();
        } else {
            return new NonPageFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Empty fragment with no view of its own, returned for positions outside 0 to 2.
     */
    public static class NonPageFragment extends Fragment {

    }
}
