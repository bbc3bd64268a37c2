/*
 * Type list that shows the groups from getNonTileProductGroups with no footer row. Its action bar
 * sets its own title, goes back on the left button and finishes the whole activity on the right
 * one.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.List;

public class AddPartnerTypeListFragment extends AddBaseTypeListFragment {

    public static final String TAG = "com.garnoto.tile.activation.AddPartnerTypeListFragment";

    @Override
    protected List<ProductGroup> getProductGroups() {
        return tileTypeManager.getNonTileProductGroups();
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return 2131821451;
    }

    @Override
    public void configureActionBar(DynamicActionBarView actionBar) {
        actionBar.setup(actionBarFlags,
                2131230989,
                2131820745);
        actionBar.setActionBarTitle(getString(2131821450));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBar) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBar) {
        // This closes the activity rather than going back one screen; in the base class the right
        // button acts as back.
        getActivity().finish();
    }
}
