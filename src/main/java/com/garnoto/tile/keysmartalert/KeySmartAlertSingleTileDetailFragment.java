/*
 * Shows the key smart alert detail screen for one tile, chosen by a UUID carried in the fragment
 * arguments. onCreate injects the two delegates and reads that UUID. onCreateView binds the
 * widgets and then builds the presenter, whose constructor at once pushes the tile name, device
 * type, switch state and trusted places back through this fragment's view methods. Switch toggles
 * and edit-button clicks go to the presenter, and each view method checks isAdded() before
 * touching widgets.
 */
package com.garnoto.tile.keysmartalert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.responsibilities.KeySmartAlertDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class KeySmartAlertSingleTileDetailFragment extends ActionBarSimpleBaseFragment implements KeySmartAlertSingleTileDetailView {

    public static final String TAG = KeySmartAlertSingleTileDetailFragment.class.getSimpleName();
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";

    /**
     * Package-private so the members injector can assign it during onCreate; it must be set before
     * onCreateView hands it to the presenter.
     */
    KeySmartAlertDelegate keySmartAlertDelegate;
    TilesDelegate tilesDelegate;
    /**
     * Assigned by ButterKnife.bind in onCreateView, and null until then.
     */
    @BindView(R.id.title) TextView title;
    @BindView(R.id.descriptionWithTileName) TextView descriptionWithTileName;
    @BindView(R.id.enableSwitch) Switch enableSwitch;
    @BindView(R.id.firstTrustedPlaceTitle) TextView firstTrustedPlaceTitle;
    @BindView(R.id.secondTrustedPlaceTitle) TextView secondTrustedPlaceTitle;
    @BindView(R.id.firstTrustedPlace) TextView firstTrustedPlace;
    @BindView(R.id.secondTrustedPlace) TextView secondTrustedPlace;

    private KeySmartAlertSingleTileDetailPresenter presenter;
    private String tileUuid;

    /**
     * Keeps the UUID in the arguments bundle rather than in a field, so Android restores it when
     * it recreates the fragment.
     */
    public static Fragment newInstance(final String tileUuid) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TILE_UUID, tileUuid);
        final Fragment fragment = new KeySmartAlertSingleTileDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills keySmartAlertDelegate and tilesDelegate, which onCreateView later passes to the
        // presenter.
        getComponent().inject(this);
        Bundle bundle = getArguments();
        // Assumes the fragment came from newInstance; with no arguments bundle, getString is
        // called on null and throws.
        tileUuid = bundle.getString(ARG_TILE_UUID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key_smart_alert_single_tile_detail, container, false);
        // Binding has to come before the presenter is built, because the presenter constructor
        // calls updateView, which writes to these widgets at once.
        ButterKnife.bind(this, view);

        presenter = new KeySmartAlertSingleTileDetailPresenter(this, tileUuid, keySmartAlertDelegate, tilesDelegate);
        // The listener is attached after the presenter exists, so the first setSwitchChecked from
        // the presenter constructor does not call back into setKeySmartAlertEnabled.
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setKeySmartAlertEnabled(isChecked);
            }
        });
        return view;
    }

    @Override
    public void showDescriptionWithTileName(String tileName) {
        if (isAdded()) {
            // Inserts the tile name into the formatted description string resource.
            descriptionWithTileName.setText(getString(R.string.et_single_tile_detail_fragment_description, tileName));
        }
    }

    @Override
    public void showTitle(String deviceType) {
        if (isAdded()) {
            title.setText(deviceType);
        }
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        if (isAdded()) {
            enableSwitch.setChecked(isChecked);
        }
    }

    @Override
    public void showFirstTrustedPlace(String title, String address) {
        showTrustedPlace(firstTrustedPlaceTitle, firstTrustedPlace, title, address);
    }

    @Override
    public void showSecondTrustedPlace(String title, String address) {
        showTrustedPlace(secondTrustedPlaceTitle, secondTrustedPlace, title, address);
    }

    /**
     * Shared by both trusted-place slots; it makes the pair visible before filling them, so a slot
     * the presenter never fills keeps the visibility the layout gives it.
     */
    private void showTrustedPlace(TextView titleTextView, TextView addressTextView, String title, String address) {
        if (isAdded()) {
            titleTextView.setVisibility(View.VISIBLE);
            addressTextView.setVisibility(View.VISIBLE);

            titleTextView.setText(title);
            addressTextView.setText(address);
        }
    }

    /**
     * Shows the action bar, routes its events to actionBarListener and sets the screen title.
     */
    @Override
    protected void configureActionBar(DynamicActionBarView actionBar) {
        if (isAdded()) {
            actionBar.setVisibility(View.VISIBLE);
            actionBar.setListener(actionBarListener);
            actionBar.setActionBarTitle(getString(R.string.et_actionbar_title));
        }
    }

    @Override
    public void onActionBarBackPressed(DynamicActionBarView actionBar) {
        if (isAdded()) {
            // Back in the action bar behaves like the system back button of the hosting activity.
            getActivity().onBackPressed();
        }
    }

    /**
     * Reached through the debounced click listener that the view binding class installs on
     * editTrustedPlacesButton.
     */
    @OnClick(R.id.editTrustedPlacesButton)
    public void onEditTrustedPlacesClicked() {
        presenter.onEditTrustedPlacesClicked();
    }
}
