/*
 * Shows the Tiles tab. It binds the views, passes the hosting MainActivity as a
 * MainActivityDelegate to the list and banner smart views, and forwards its own lifecycle calls to
 * both of them. Tile manager listening runs from onResume to onPause, and the activity holds this
 * fragment from onCreateView until onDestroyView. Refresh and visibility callbacks are relayed to
 * the smart views or toggle the empty-state and unhide views.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.listeners.ProductsLoadedListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.responsibilities.MainActivityDelegate;
import com.garnoto.tile.responsibilities.TilesBannerSmartViewDelegate;
import com.garnoto.tile.smartviews.TilesBannerSmartView;
import com.garnoto.tile.smartviews.TilesListSmartView;

public class TilesFragment extends BaseFragment implements TilesListener,
        ProductsLoadedListener, TilesListSmartView.PopdownsBannerListener {
    public static final String TAG = TilesFragment.class.getName();

    View addFirstTileView;
    View seeUnhideTilesView;
    TilesListSmartView tilesListView;
    TilesBannerSmartView tilesBannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the smart views are configured below, because the fields are null
        // until inject runs.
        View view = inflater.inflate(2130903172, container, false);
        new TilesFragment$$ViewInjector<TilesFragment>().inject(this, view);
        ((MainActivity) getActivity()).getProductManager().registerListener(this);
        tilesBannerView.setMainActivityDelegate((MainActivityDelegate) getActivity());
        tilesListView.setMainActivityDelegate((MainActivityDelegate) getActivity());
        tilesListView.setPopdownsBannerListener(this);
        // Passes on savedInstanceState, which is null on a first creation.
        tilesListView.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).setTilesFragment(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final MainActivityDelegate mainActivity = (MainActivityDelegate) getActivity();
        mainActivity.getTilesManager().registerListener(this);
        // Skipped when the delegate reports the count as already logged or the tile list is empty.
        if (!mainActivity.getTileListDelegate().isTileCountLogged() && !mainActivity.getTileListDelegate().getTiles().isEmpty()) {
            mainActivity.getAnalyticsDelegate().logTileCount(mainActivity.getTileListDelegate().getTileSummary());
        }
        tilesListView.onResume();
        tilesBannerView.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints can arrive while getActivity() returns null. Logging is skipped then.
        if (getActivity() != null && isVisibleToUser) {
            MainActivityDelegate mainActivity = (MainActivityDelegate) getActivity();
            mainActivity.getAnalyticsDelegate().logTilesTabViewed(mainActivity.getTilesManager().getVisibleTiles());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        ((MainActivityDelegate) getActivity()).getTilesManager().unregisterListener(this);
        ((MainActivity) getActivity()).getProductManager().unregisterListener(this);
        tilesListView.onPause();
        tilesBannerView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).setTilesFragment((TilesFragment) null);
        // Teardown runs in reverse of setup. The smart views release their state and their
        // delegate and listener references are dropped before reset nulls the bound fields last,
        // so none of these calls sees a null field.
        tilesListView.onDestroyView();
        tilesBannerView.onDestroyView();
        tilesListView.setMainActivityDelegate(null);
        tilesListView.setPopdownsBannerListener(null);
        super.onDestroyView();
        new TilesFragment$$ViewInjector<TilesFragment>().reset(this);
    }

    public TilesBannerSmartViewDelegate getTilesBannerDelegate() {
        return tilesBannerView;
    }

    public TilesListSmartView getTilesListView() {
        return tilesListView;
    }

    @Override
    public void refreshBanner() {
        tilesBannerView.refreshBanner();
    }

    /**
     * Product and tile events are accepted but do nothing here. Only the refresh and visibility
     * callbacks act.
     */
    @Override
    public void onProductsLoaded() {
    }

    @Override
    public void onTileRefreshed(String tileUuid) {
    }

    @Override
    public void onTileSelected(String tileUuid) {
    }

    @Override
    public void onTileAdded(String tileUuid) {
    }

    @Override
    public void onTileRemoved(String tileUuid) {
    }

    @Override
    public void onTilesUpdated() {
    }

    @Override
    public void onTileNotified(String tileUuid) {
    }

    @Override
    public void refreshTilesList() {
        tilesListView.refreshTilesList();
    }

    public void refreshBannerView() {
        tilesBannerView.refreshBannerView();
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        addFirstTileView.setVisibility(visibility);
    }

    @Override
    public void setWelcomeBannerVisible(boolean visible) {
        // The welcome-banner flag drives the unhide-tiles view.
        int visibility = visible ? View.VISIBLE : View.GONE;
        seeUnhideTilesView.setVisibility(visibility);
    }
}
