/*
 * Shows the brand choice step of product activation. It inflates a list, binds and injects itself,
 * reads from its arguments whether partner brands are to be shown, and hands loading to the
 * presenter with the host activity as the activation controller. The presenter calls back through
 * the view interface to fill the adapter, add a header or add a skip footer, and list taps are
 * forwarded back to it with the position and item count. The action bar's right button cancels the
 * whole workflow.
 */
package com.garnoto.tile.activation.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activation.ProductActivationController;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.fragments.ActionBarRightXBaseFragment;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.ProductItemView;

import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

public class BrandSelectionFragment extends ActionBarRightXBaseFragment implements BrandSelectionView {

    public static final String TAG = BrandSelectionFragment.class.getName();
    private static final String ARG_SHOW_TILE_AND_TIER_ONE_PARTNER_BRANDS = "ARG_SHOW_TILE_AND_TIER_ONE_PARTNER_BRANDS";

    @Inject BrandSelectionPresenter presenter;
    @Inject RemoteLogging remoteLogging;

    @BindView(R.id.brand_list) ListView brandList;
    private BrandListAdapter adapter;
    private boolean showTileAndTierOnePartnerBrands;

    /**
     * The flag travels in the arguments so it survives the fragment being recreated.
     */
    public static BrandSelectionFragment newInstance(boolean showTileAndTierOnePartnerBrands) {
        BrandSelectionFragment fragment = new BrandSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TILE_AND_TIER_ONE_PARTNER_BRANDS, showTileAndTierOnePartnerBrands);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding, injection and the adapter must all be ready before loadBrands, which receives
        // this fragment as the view that fills the adapter.
        View view = inflater.inflate(2131492974, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);
        showTileAndTierOnePartnerBrands = getArguments().getBoolean(ARG_SHOW_TILE_AND_TIER_ONE_PARTNER_BRANDS);
        setupAdapter();
        // The host activity must implement ProductActivationController or this cast throws.
        ProductActivationController controller = (ProductActivationController) getActivity();
        presenter.loadBrands(this, controller, showTileAndTierOnePartnerBrands);
        return view;
    }

    private void setupAdapter() {
        adapter = new BrandListAdapter(getContext());
        brandList.setAdapter(adapter);
    }

    /**
     * With no header views on the list, a tap on the skip footer arrives with a position equal to
     * the adapter count, so item is null; for three brands the footer is position 3.
     */
    @OnItemClick public void onBrandSelected(AdapterView<?> parent, View view, int position, long id) {
        BrandListAdapter.BrandListItem item = adapter.getItemAt(position);
        presenter.onItemSelected(position, adapter.getCount(), item);
    }

    @Override
    protected void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        // Partner-brand mode uses its own flag set of a right image button and a title; otherwise
        // the base class's default flags apply.
        if (showTileAndTierOnePartnerBrands)
            dynamicActionBarView.formatRightImageActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE, DynamicActionBarView.ActionBarFlag.TITLE_TEXT), 2131230989, 2131820745);
        else
            dynamicActionBarView.formatRightImageActionBar(defaultActionBarFlags, 2131230989, 2131820745);
        dynamicActionBarView.setActionBarTitle(getResources().getString(2131820603));
    }

    @Override
    public void onActionBarLeftButtonClick(DynamicActionBarView dynamicActionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightButtonClick(DynamicActionBarView dynamicActionBarView) {
        remoteLogging.logEvent("DID_CANCEL_ASSOCIATE_TILE_WORKFLOW");
        // Finishing the activity leaves the whole activation workflow, not just this step.
        getActivity().finish();
    }

    @Override
    public void showBrands(List<Brand> brands) {
        adapter.setBrands(brands);
    }

    @Override
    public void showAddTileHeader() {
        adapter.addSectionHeader();
    }

    @Override
    public void showSkipOption() {
        // The skip option is a footer view outside the adapter, so setBrands never removes it.
        ProductItemView productItemView = new ProductItemView(getContext());
        productItemView.setProductName(getString(2131821709));
        productItemView.setProductDescription(getString(2131820617));
        productItemView.setProductIcon(2131231081);
        brandList.addFooterView(productItemView);
    }
}
