/*
 * Screen that lists the product groups of one brand and forwards choices to the hosting activity's
 * activation controller. newInstance stores the brand code in the arguments. onCreateView inflates
 * the layout, injects fields and binds views, then builds a ProductGroupSelectionPresenter, which
 * calls back into showProductGroups and possibly showBuyNowFooter. List clicks are mapped to a
 * ProductGroup through the adapter and handed to the presenter. The action bar offers a back
 * button and a close button; close logs a cancel event and finishes the activity.
 */
package com.garnoto.tile.activation.productgroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activation.AddTileTypeManager;
import com.garnoto.tile.activation.ProductActivationController;
import com.garnoto.tile.adapters.TileTypeListAdapter;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.fragments.ActionBarRightXBaseFragment;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.List;

import javax.inject.Inject;

public class ProductGroupSelectionFragment extends ActionBarRightXBaseFragment implements ProductGroupSelectionView {

    public static final String TAG = ProductGroupSelectionFragment.class.getName();

    /**
     * Bundle key under which newInstance saves the brand code and onCreateView reads it back.
     */
    private static final String ARG_BRAND_CODE = "ARG_BRAND_CODE";

    @BindView(R.id.tile_type_list)
    ListView tileTypeList;

    @Inject
    AddTileTypeManager addTileTypeManager;

    @Inject
    RemoteLogging remoteLogging;

    @Inject
    TileEventAnalyticsDelegate analyticsDelegate;

    @Inject
    MarketingFeatureManager marketingFeatureManager;

    private ProductGroupSelectionPresenter presenter;
    /**
     * Set by showProductGroups; tileTypeSelected reads it to turn a clicked position into a
     * ProductGroup.
     */
    private TileTypeListAdapter tileTypeAdapter;
    /**
     * Read from the arguments in onCreateView and kept for the title lookup in configureActionBar.
     */
    private String brandCode;

    public static ProductGroupSelectionFragment newInstance(String brandCode) {
        // Null and empty codes are rejected here, before any fragment is created.
        if (TextUtils.isEmpty(brandCode)) {
            throw new IllegalArgumentException("brand code cannot be empty or null");
        }

        Bundle bundle = new Bundle();
        bundle.putString(ARG_BRAND_CODE, brandCode);

        ProductGroupSelectionFragment fragment = new ProductGroupSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tile_type_selection, container, false);

        // Injection must come before the presenter is built, because the presenter receives
        // addTileTypeManager, analyticsDelegate and marketingFeatureManager.
        getAppComponent().inject(this);

        ButterKnife.bind(this, view);

        // The hosting activity is cast to ProductActivationController; an activity that does not
        // implement it fails here with a ClassCastException.
        ProductActivationController activityProductActivationController = (ProductActivationController) getActivity();
        brandCode = getArguments().getString(ARG_BRAND_CODE, "");
        presenter = new ProductGroupSelectionPresenter(this, addTileTypeManager, activityProductActivationController,
                analyticsDelegate, marketingFeatureManager);
        // Loading comes after ButterKnife binding because the presenter immediately calls
        // showProductGroups, which writes to tileTypeList.
        presenter.loadProductGroups(brandCode);

        return view;
    }

    @Override
    public void showProductGroups(List<ProductGroup> productGroups) {
        tileTypeAdapter = new TileTypeListAdapter(getContext(), productGroups);
        tileTypeList.setAdapter(tileTypeAdapter);
    }

    @Override
    public void showBuyNowFooter() {
        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.rview_show_in_store, null, false);
        // Passing false for isSelectable keeps the footer out of the list's item clicks, so
        // tileTypeSelected only receives group rows; the store button gets its own listener below.
        tileTypeList.addFooterView(footerView, null, false);

        footerView.findViewById(R.id.showTileStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBuyNowClicked();
            }
        });
    }

    @OnItemClick(R.id.tile_type_list)
    public void tileTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is translated to a ProductGroup by the adapter created in
        // showProductGroups.
        presenter.selectProductGroup(tileTypeAdapter.getProductGroup(position));
    }

    @Override
    protected void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.setButton(leftButton, R.drawable.ic_arrow_back_black_24dp, R.string.accessibility_back);
        // The title is set only when the brand code resolves to a Brand; otherwise the bar keeps
        // its existing title.
        Brand brand = addTileTypeManager.findBrandByCode(brandCode);
        if (brand != null) {
            dynamicActionBarView.setActionBarTitle(getResources().getString(R.string.choose_a_tag_for, brand.display_name));
        }
    }

    @Override
    public void onActionBarLeftButtonClicked(DynamicActionBarView dynamicActionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightButtonClicked(DynamicActionBarView dynamicActionBarView) {
        // Close logs the cancel event and then finishes the whole activity, whereas the left
        // button only calls onBackPressed.
        remoteLogging.logEvent("DID_CANCEL_ASSOCIATE_TILE_WORKFLOW");
        getActivity().finish();
    }
}
