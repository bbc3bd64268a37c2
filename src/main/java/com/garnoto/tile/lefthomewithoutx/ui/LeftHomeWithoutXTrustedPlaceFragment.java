/*
 * Screen for viewing and saving a place's address on a map. onCreateView injects dependencies,
 * binds views and disables the right action-bar button. It then gives the presenter the place id,
 * the map container id, the address view, and this fragment in two roles: as the view and as the
 * geocoder creator. The remaining public methods answer those two interfaces: progress, errors,
 * save results and location state. onGeocoderReady places a map fragment in the given container.
 * Tapping the address opens a search screen, and setLocation forwards a position to the presenter.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarBaseFragment;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.fragments.TileMapViewFragment;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoderCreator;
import com.garnoto.tile.keysmartalert.fragments.SearchAddressFragment;
import com.garnoto.tile.views.DynamicActionBarView;

public class LeftHomeWithoutXTrustedPlaceFragment extends ActionBarSimpleBaseFragment implements TileDraggableMapWithReverseGeocoderCreator, TrustedPlaceView {

    public static final String TAG = LeftHomeWithoutXTrustedPlaceFragment.class.getName();
    private static final String ARG_TRUSTED_PLACE_ID = "ARG_TRUSTED_PLACE_ID";

    public static LeftHomeWithoutXTrustedPlaceFragment newInstance(String trustedPlaceId) {
        LeftHomeWithoutXTrustedPlaceFragment f = new LeftHomeWithoutXTrustedPlaceFragment();
        Bundle b = new Bundle();
        b.putString(ARG_TRUSTED_PLACE_ID, trustedPlaceId);
        f.setArguments(b);
        return f;
    }

    @BindView
    DynamicActionBarView dynamicActionBar;

    @BindView
    ProgressBar progressBar;

    @BindView
    TextView address;

    @BindView
    View map;

    TrustedPlacePresenter trustedPlacePresenter;

    SmartAlertNavPresenter smartAlertNavPresenter;

    public LeftHomeWithoutXTrustedPlaceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493011, container, false);
        getComponent().inject(this);
        ButterKnife.bind(this, v);

        // The right button stays disabled until showLocationLoading enables it.
        getActionBarView().setRightButtonEnabled(false);

        Bundle args = getArguments();
        String trustedPlaceId = args.getString(ARG_TRUSTED_PLACE_ID);
        // This fragment is passed twice, once as the view that receives callbacks and once as the
        // creator asked for the map; R.id.map is the container id handed over.
        trustedPlacePresenter.initialize(this, trustedPlaceId, R.id.map, address, this);

        return v;
    }

    @OnClick
    public void onClickAddress() {
        showAddressSearch();
    }

    private void showAddressSearch() {
        // The search gets the place id and the address text exactly as displayed; the third
        // argument is null.
        SearchAddressFragment searchAddressFragment = SearchAddressFragment.newInstance(trustedPlacePresenter.getTrustedPlaceId(), address.getText().toString(), null);
        // Shown through the activity's fragment manager, not this fragment's child manager.
        SearchAddressFragment.showInContainer(searchAddressFragment, getActivity().getSupportFragmentManager(), 2131296599);
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return dynamicActionBar;
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBar) {
        dynamicActionBar.setVisibility(View.VISIBLE);
        dynamicActionBar.setActionBarType(ActionBarBaseFragment.DEFAULT_ACTION_BAR_TYPE);
        dynamicActionBar.setActionBarTitle(getString(2131821469));
        dynamicActionBar.setBtnRightText(getString(2131821431));
    }

    @Override
    public void setupRightIcon(DynamicActionBarView dynamicActionBar) {
        // Saves using the address text as currently displayed, whatever its source.
        trustedPlacePresenter.saveTrustedPlace(address.getText().toString());
    }

    @Override
    public void onLeftButtonClick(DynamicActionBarView dynamicActionBar) {
        getActivity().onBackPressed();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkError() {
        // isAdded guards against a detached fragment, whose context is null; in that case the
        // toast is skipped.
        if (isAdded()) {
            Toast.makeText(getContext(), 2131821110, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSaveSucceeded() {
        // On success, navigation is handed to the nav presenter and no toast is shown.
        smartAlertNavPresenter.onEditHomeAddressAction();
    }

    @Override
    public void showSaveFailed() {
        if (isAdded()) {
            Toast.makeText(getContext(), 2131820929, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLocationLoading() {
        // Enables the right button that onCreateView disabled.
        getActionBarView().setRightButtonEnabled(true);
    }

    @Override
    public void onGeocoderReady(int container, TileDraggableMapWithReverseGeocoder tile) {
        // A new map fragment is created on each call and committed into the given container under
        // TileMapViewFragment.TAG.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getFragmentManager().beginTransaction().b(container, mapFragment, TileMapViewFragment.TAG).commit();
        // The geocoder is registered as the map callback, so it receives the map once loading
        // finishes.
        mapFragment.getMapAsync(tile);
    }

    public void setLocation(LatLng location) {
        trustedPlacePresenter.moveMapTo(location);
    }
}
