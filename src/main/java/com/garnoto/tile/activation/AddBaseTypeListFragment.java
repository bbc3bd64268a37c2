/*
 * Abstract screen that lists product groups for the user to pick. Subclasses supply the groups,
 * the title and whether a footer row is shown. Picking a row hands its group to the injected
 * AddTileTypeManager. onCreateView binds the views, injects dependencies and then fills the list,
 * and onDestroyView releases the view bindings.
 */
package com.garnoto.tile.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.adapters.TileTypeListAdapter;
import com.garnoto.tile.fragments.ActionBarRightXBaseFragment;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.ProductItemView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class AddBaseTypeListFragment extends ActionBarRightXBaseFragment {

    public static final String TAG = "com.garnoto.tile.activation.AddBaseTypeListFragment";

    /**
     * Set during injection in onCreateView; subclasses read it to fetch their groups.
     */
    AddTileTypeManager tileTypeManager;

    private Unbinder unbinder;

    @BindView(R.id.tile_type_list)
    ListView tileTypeList;

    /**
     * This is the same list the adapter shows, so a clicked row position indexes into it.
     */
    private List<ProductGroup> productGroups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493034, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Injection comes before setupTileTypeList because subclass getProductGroups
        // implementations read tileTypeManager. Binding comes first so setup has the ListView.
        getInjector().inject(this);
        setupTileTypeList();
        return rootView;
    }

    private void setupTileTypeList() {
        productGroups = getProductGroups();
        // A null result from a subclass becomes an empty list, so the adapter and the click bounds
        // check always get a non-null list.
        if (productGroups == null) {
            productGroups = new ArrayList<>();
        }

        TileTypeListAdapter tileTypeListAdapter =
                new TileTypeListAdapter(getActivity(), productGroups);
        tileTypeList.setAdapter(tileTypeListAdapter);

        if (shouldShowFooter()) {
            // The footer is added after the adapter and is not in productGroups, which is why
            // clicks on it are ignored below.
            addFooterItem();
        }
    }

    private void addFooterItem() {
        ProductItemView view = new ProductItemView(getContext());
        view.setProductName(getString(2131821244));
        view.setProductDescription(getString(2131821597));
        view.setProductIcon(2131231080);
        tileTypeList.addFooterView(view);
    }

    @OnItemClick(R.id.tile_type_list)
    public void tileTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        ((AddTileActivity) getActivity()).getActivationTracker().trackStep("A", null);
        // No header views are added, so position is used directly as the productGroups index.
        // The footer row sits past the end of productGroups and has no group to select.
        if (position >= productGroups.size()) {
            return;
        }
        tileTypeManager.onProductGroupSelected(productGroups.get(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound ListView reference and its click listener; the next onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void configureActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.formatRightImageActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT),
                2131230989,
                2131820745);
        actionBar.setActionBarTitle(getResources().getString(getTitleResId()));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBar) {

    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBar) {
        // The right image button acts as back navigation.
        getActivity().onBackPressed();
    }

    protected abstract int getTitleResId();

    protected abstract List<ProductGroup> getProductGroups();

    protected abstract boolean shouldShowFooter();
}
