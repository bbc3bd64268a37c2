/*
 * Abstract fragment that lists product groups and records the user's pick. Subclasses supply the
 * groups, a title resource and whether to add a footer. onCreateView inflates the layout, binds
 * the list and takes the type delegate from the hosting AddTileActivity. It then fetches the
 * groups and attaches the adapter. A tap logs the group's code through the activity's analytics
 * delegate and hands the group to the delegate. The action bar shows a title and a right X that
 * acts as back.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;


import com.garnoto.tile.activities.AddTileActivity;
import com.garnoto.tile.adapters.TileTypeListAdapter;
import com.garnoto.tile.responsibilities.AddTileTypeDelegate;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class AddBaseTypeListFragment extends ActionBarRightXBaseFragment {

    public static final String TAG = AddBaseTypeListFragment.class.getName();

    ListView tileTypeList;

    private List<ProductGroup> productGroups;

    protected AddTileTypeDelegate tileTypeDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903171, container, false);
        new AddBaseTypeListFragment$$ViewInjector<AddBaseTypeListFragment>().inject(this, view);
        // Assigned before getProductGroups because a subclass reads tileTypeDelegate there. A host
        // that is not an AddTileActivity throws ClassCastException.
        tileTypeDelegate = ((AddTileActivity) getActivity()).getTileTypeDelegate();

        productGroups = getProductGroups();
        // A null from the subclass becomes an empty list, so the adapter and later get(position)
        // calls never see null.
        if (productGroups == null) {
            productGroups = new ArrayList<>();
        }

        TileTypeListAdapter tileListAdapter = new TileTypeListAdapter(getActivity(), productGroups);

        if(shouldShowFooter()) {
            View mFooter = inflater.inflate(2130903190, null);
            // Added before setAdapter, as older ListView versions require. Passing false makes the
            // footer unselectable, so taps on it don't reach tileTypeSelected.
            tileTypeList.addFooterView(mFooter, null, false);
        }

        tileTypeList.setAdapter(tileListAdapter);
        return view;
    }

    /**
     * position indexes productGroups directly, which holds because no header view is added;
     * position 2 selects productGroups.get(2). The same group is logged by code and then passed to
     * the delegate.
     */
    public void tileTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        //log tile type selection
        ((AddTileActivity) getActivity()).getAnalyticsDelegate().logTileTypeSelected(productGroups.get(position).code);
        tileTypeDelegate.setSelectedProductGroup(productGroups.get(position));
    }

    @Override
    public void onDestroyView() {
        // Drops the view references before the base tears down the view.
        new AddBaseTypeListFragment$$ViewInjector<AddBaseTypeListFragment>().reset(this);
        super.onDestroyView();
    }


    protected abstract int getTitleResId();

    protected abstract List<ProductGroup> getProductGroups();

    protected abstract boolean shouldShowFooter();


    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        // Forces the bar visible and shows only the right X and the title from getTitleResId.
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.X_OUT_RIGHT,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT));

        actionBarView.setActionBarTitle(getResources().getString(getTitleResId()));
    }

    @Override
    public void onActionBarBackClicked(DynamicActionBarView actionBarView) {}

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        // The X behaves like the system back press rather than finishing the activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightTextClicked(DynamicActionBarView actionBarView) {}

    @Override
    public void onActionBarLeftTextClicked(DynamicActionBarView actionBarView) {}
}
