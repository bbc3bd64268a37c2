/*
 * Lists the partner product groups held by the shared type delegate, with no footer.
 * setupActionBar is replaced to apply the flags in actionBarFlags and a title string, leaving
 * visibility unchanged. Back returns to the previous screen, while the right X finishes the whole
 * activity.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.List;

public class AddPartnerTypeListFragment extends AddBaseTypeListFragment {

    public static final String TAG = AddPartnerTypeListFragment.class.getName();

    @Override
    protected int getTitleResId() {
        return 2131231291;
    }

    @Override
    protected List<ProductGroup> getProductGroups() {
        // Depends on the base onCreateView assigning tileTypeDelegate before calling this.
        return tileTypeDelegate.getProductGroups();
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }


    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setActionBarFlags(actionBarFlags);
        actionBarView.setActionBarTitle(this.getString(2131231290));
    }

    @Override
    public void onActionBarBackClicked(DynamicActionBarView actionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        // Unlike the base class, this closes the activity instead of just going back.
        getActivity().finish();
    }
}
