/*
 * Screen that shows the tile-selection list for one place id. newInstance stores the id in the
 * fragment arguments, and onCreateView injects dependencies, binds views and reads the id back.
 * onViewCreated sets up the list layout. onStart then attaches a new adapter, so the eligible
 * tiles and their switch states are read again every time the screen starts. The left action-bar
 * button goes back through the activity, while setupRightIcon hands off to the navigation
 * presenter.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.fragments.ActionBarBaseFragment;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXSelectTilesFragment extends ActionBarSimpleBaseFragment {

    public static final String TAG = LeftHomeWithoutXSelectTilesFragment.class.getName();
    private static final String ARG_TRUSTED_PLACE_ID = "ARG_TRUSTED_PLACE_ID";

    public static LeftHomeWithoutXSelectTilesFragment newInstance(String trustedPlaceId) {
        LeftHomeWithoutXSelectTilesFragment f = new LeftHomeWithoutXSelectTilesFragment();
        Bundle b = new Bundle();
        // Fragment arguments are restored by the framework when the fragment is recreated, so the
        // id outlives a configuration change.
        b.putString(ARG_TRUSTED_PLACE_ID, trustedPlaceId);
        f.setArguments(b);
        return f;
    }

    @BindView
    RecyclerView rvTiles;

    @BindView
    DynamicActionBarView dynamicActionBar;

    LeftHomeWithoutXEligibleTileProvider eligibleTileProvider;

    TrustedPlaceManager trustedPlaceManager;

    SmartAlertNavPresenter smartAlertNavPresenter;

    ShareLaunchHelper shareLaunchHelper;

    private String trustedPlaceId;

    public LeftHomeWithoutXSelectTilesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493009, container, false);
        // Injection must finish before onStart, which passes the injected provider and share
        // helper into the adapter.
        getComponent().inject(this);
        ButterKnife.bind(this, v);

        Bundle args = getArguments();
        // Without arguments trustedPlaceId stays null, and that null reaches every switch row's
        // provider calls.
        if (args != null) {
            trustedPlaceId = args.getString(ARG_TRUSTED_PLACE_ID);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTiles.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default for a
        // LinearLayoutManager.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvTiles.a(decoration);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Building the adapter on every start, rather than once, means that returning to this
        // screen rebuilds the rows from the provider's current tiles.
        rvTiles.setAdapter(new LeftHomeWithoutXSelectTileAdapter(getContext(), eligibleTileProvider, shareLaunchHelper, trustedPlaceId));
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return dynamicActionBar;
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBar) {
        dynamicActionBar.setVisibility(View.VISIBLE);
        dynamicActionBar.setActionBarType(ActionBarBaseFragment.DEFAULT_ACTION_BAR_TYPE);
        dynamicActionBar.setActionBarTitle(getString(2131821452));
        dynamicActionBar.setBtnRightText(getString(2131821431));
    }

    @Override
    public void setupRightIcon(DynamicActionBarView dynamicActionBar) {
        // Each switch change is already stored as it happens, so nothing is saved here before
        // handing off to the presenter.
        smartAlertNavPresenter.onBackPressed();
    }

    @Override
    public void onLeftButtonClick(DynamicActionBarView dynamicActionBar) {
        getActivity().onBackPressed();
    }
}
