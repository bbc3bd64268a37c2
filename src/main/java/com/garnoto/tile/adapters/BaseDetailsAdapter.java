/*
 * Supplies the two pages of a tile's details pager: page 0 shows tips chosen by tile type, and
 * page 1 shows the options screen built with the shared delegate. Until setTileType is called,
 * tileType is null and the generic tile tips appear. Calling setTileType notifies the pager, so it
 * can ask for the pages again and the tips page can switch to the phone variant.
 */
package com.garnoto.tile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.garnoto.tile.fragments.BaseDetailsOptionsFragment;
import com.garnoto.tile.fragments.PhoneTipsFragment;
import com.garnoto.tile.fragments.TileTipsFragment;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;

public class BaseDetailsAdapter extends FragmentStatePagerAdapter {

    private final SingleTileDetailsDelegate delegate;
    private final FragmentManager fragmentManager;
    private final String tileUuid;
    private String tileType = null;

    public BaseDetailsAdapter(SingleTileDetailsDelegate delegate, FragmentManager fragmentManager, String tileUuid) {
        super(fragmentManager);
        this.delegate = delegate;
        this.fragmentManager = fragmentManager;
        this.tileUuid = tileUuid;
    }

    public void setTileType(String tileType) {
        this.tileType = tileType;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Fragment fragment;
                // The emptiness check adds nothing beyond equals: only the exact string "PHONE"
                // picks the phone tips, and null, empty or any other value falls through to the
                // tile tips.
                if (!TextUtils.isEmpty(tileType) && "PHONE".equals(tileType)) {
                    fragment = PhoneTipsFragment.newInstance(tileUuid);
                } else {
                    fragment = TileTipsFragment.newInstance(tileUuid);
                }
                return fragment;
            case 1:
                // The options page receives the delegate and the tile uuid given at construction.
                return BaseDetailsOptionsFragment.newInstance(delegate, tileUuid);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages to match the two cases in getItem, so the pager never asks for the
        // null default.
        return 2;
    }

}
