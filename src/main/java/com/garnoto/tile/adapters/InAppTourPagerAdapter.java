/*
 * Pages of an in-app tour. Positions 0 to 4 each map to a page fragment built from its own layout,
 * in this order: intro, find, health, community and future. getCount keeps the pager inside those
 * positions, so the trailing null is reached only for other positions.
 */
package com.garnoto.tile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.InAppTourPageFragment;

public class InAppTourPagerAdapter extends FragmentStatePagerAdapter {

    public InAppTourPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return InAppTourPageFragment.newInstance(R.layout.fragment_in_app_tour_page_intro);
            case 1:
                return InAppTourPageFragment.newInstance(R.layout.fragment_in_app_tour_page_find);
            case 2:
                return InAppTourPageFragment.newInstance(R.layout.fragment_in_app_tour_page_health);
            case 3:
                return InAppTourPageFragment.newInstance(R.layout.fragment_in_app_tour_page_community);
            case 4:
                return InAppTourPageFragment.newInstance(R.layout.fragment_in_app_tour_page_future);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem.
        return 5;
    }
}
