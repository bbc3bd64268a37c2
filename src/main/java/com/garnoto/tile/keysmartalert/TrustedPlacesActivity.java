/*
 * Runs the trusted-places setup flow by placing fragments in frame_main: setup-step fragments,
 * plus a location-type list, an address search and an info page, each added in a fragment
 * transaction. The injected setupFlowRepository holds a step counter that these calls share. A
 * fresh setup launch resets it, every new setup fragment is built from it, restartSetup raises it,
 * and a back press over the visible setup fragment lowers it. Choices made in the location-type
 * list and the address search come back through two listener fields. They go to the setup fragment
 * found by its tag, or start a new one if none is present. The activity also acts as the map
 * creator that setup fragments use to place a map.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.SettingsActivity;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.fragments.TileMapViewFragment;
import com.garnoto.tile.keysmartalert.fragments.SearchAddressFragment;
import com.garnoto.tile.keysmartalert.fragments.TrustedPlacesInfoFragment;
import com.garnoto.tile.keysmartalert.listeners.TrustedPlacesSearchResultReadyListener;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.ArrayList;
import java.util.Collection;

public class TrustedPlacesActivity extends SignedInBaseActivity
        implements TileDraggableMapWithReverseGeocoderCreator {

    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;
    @BindView(R.id.frame_toast) FrameLayout frameToast;

    protected TrustedPlacesSetupFlowRepository setupFlowRepository;

    private TrustedPlacesLocationTypeSelectedListener locationTypeSelectedListener;
    private TrustedPlacesSearchResultReadyListener searchResultReadyListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903068);
        // Binding has to follow setContentView so that the action bar and toast frame views exist
        // to be found.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Injection must come before the step check below, because resetSteps and
        // showSetupFragment both use setupFlowRepository, which is null until this call.
        getAppComponent().inject(this);

        // Only a fresh launch with this action resets the step counter and shows the first setup
        // fragment. A restored activity keeps its fragments; any other launch starts empty.
        if (savedInstanceState == null && "ACTION_TRUSTED_PLACES_SETUP".equals(intent.getAction())) {
            // The reset runs before showSetupFragment, so the first fragment is built from the
            // reset step. addFragment also reads that reset value when deciding on a back-stack
            // entry.
            setupFlowRepository.resetSteps();
            showSetupFragment();
        }

        // Kept in a field as well as passed on, because TrustedPlacesLocationTypeFragment holds it
        // only through a WeakReference; this strong reference keeps it alive as long as the
        // activity.
        locationTypeSelectedListener = new TrustedPlacesLocationTypeSelectedListener() {
            @Override
            public void onLocationTypeSelected(int trustedPlacesType, String customName) {
                // A setup fragment already registered under its tag receives the chosen type and
                // name directly; otherwise a new setup fragment is built for the current step with
                // that choice.
                SmartAlertTrustedPlacesSetupFragment setupFragment = (SmartAlertTrustedPlacesSetupFragment) getSupportFragmentManager().findFragmentByTag(SmartAlertTrustedPlacesSetupFragment.TAG);
                if (setupFragment != null) {
                    setupFragment.selectZoneType(trustedPlacesType, customName);
                } else {
                    showSetupFragmentWithLocation(trustedPlacesType, customName);
                }
            }
        };

        searchResultReadyListener = new TrustedPlacesSearchResultReadyListener() {
            @Override
            public void onSearchResultReady(LatLng selectedLatLng) {
                // Uses the same routing as the location-type listener, for the map position chosen
                // in the address search.
                SmartAlertTrustedPlacesSetupFragment setupFragment = (SmartAlertTrustedPlacesSetupFragment)getSupportFragmentManager().findFragmentByTag(SmartAlertTrustedPlacesSetupFragment.TAG);
                if (setupFragment != null) {
                    setupFragment.onLocationSelected(selectedLatLng);
                } else {
                    showSetupFragmentWithLatLng(selectedLatLng);
                }
            }
        };
    }

    @Override
    protected String getScreenTitle() {
        return getString(2131231553);
    }

    @Override
    public void onBackPressed() {
        // The step is lowered only when the setup fragment is shown and is the fragment currently
        // in frame_main. Backing out of another fragment in frame_main leaves the step unchanged.
        SmartAlertTrustedPlacesSetupFragment setupFragment = (SmartAlertTrustedPlacesSetupFragment) getSupportFragmentManager().findFragmentByTag(SmartAlertTrustedPlacesSetupFragment.TAG);
        if (setupFragment != null && setupFragment.isAdded() && setupFragment.isVisible()
                && getSupportFragmentManager().findFragmentById(R.id.frame_main) == setupFragment) {
            setupFlowRepository.decrementStep();
        }
        // Runs whether or not the step changed, so the base class still handles the back press as
        // usual.
        super.onBackPressed();
    }

    /**
     * Each of the three show methods builds a fragment for the current step, registers this
     * activity as its map creator and hands it to addFragment. They differ only in the data the
     * fragment starts with.
     */
    private void showSetupFragment() {
        SmartAlertTrustedPlacesSetupFragment smartAlertTrustedPlacesSetupFragment = (SmartAlertTrustedPlacesSetupFragment) SmartAlertTrustedPlacesSetupFragment.newInstance(setupFlowRepository.getCurrentStep());
        smartAlertTrustedPlacesSetupFragment.setMapCreator(this);
        addFragment(smartAlertTrustedPlacesSetupFragment);
    }

    private void showSetupFragmentWithLocation(int trustedPlacesType, String customName) {
        SmartAlertTrustedPlacesSetupFragment smartAlertTrustedPlacesSetupFragment = (SmartAlertTrustedPlacesSetupFragment) SmartAlertTrustedPlacesSetupFragment.newInstanceForZone(setupFlowRepository.getCurrentStep(), trustedPlacesType, customName);
        smartAlertTrustedPlacesSetupFragment.setMapCreator(this);
        addFragment(smartAlertTrustedPlacesSetupFragment);
    }

    private void showSetupFragmentWithLatLng(LatLng selectedLatLng) {
        SmartAlertTrustedPlacesSetupFragment smartAlertTrustedPlacesSetupFragment = (SmartAlertTrustedPlacesSetupFragment) SmartAlertTrustedPlacesSetupFragment.newInstanceAtLocation(setupFlowRepository.getCurrentStep(), selectedLatLng);
        smartAlertTrustedPlacesSetupFragment.setMapCreator(this);
        addFragment(smartAlertTrustedPlacesSetupFragment);
    }

    /**
     * At step 0 the transaction gets no back-stack entry and no custom animations, so a back press
     * on the first step is left to the base activity. Once restartSetup has raised the step above
     * 0, each new setup fragment is pushed with animations, and a back press pops it while
     * lowering the step.
     */
    private void addFragment(SmartAlertTrustedPlacesSetupFragment fragment) {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
        // Steps after the first go on the back stack
        if (setupFlowRepository.getCurrentStep() > 0) {
            fTrans.addToBackStack(SmartAlertTrustedPlacesSetupFragment.TAG)
                    .setCustomAnimations(2130968597, 2130968600, 2130968595, 2130968602);
        }
        fTrans.b(R.id.frame_main, fragment, SmartAlertTrustedPlacesSetupFragment.TAG).commit();
    }

    /**
     * Places a new SupportMapFragment in the caller's container under TileMapViewFragment's tag.
     * getMapAsync then delivers the map to mapWithReverseGeocoder when it is ready, so that object
     * serves as the map-ready callback.
     */
    @Override
    public void addMapFragment(int containerId, final TileDraggableMapWithReverseGeocoder mapWithReverseGeocoder) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.b(containerId, mapFragment, TileMapViewFragment.TAG).commit();
        mapFragment.getMapAsync(mapWithReverseGeocoder);
    }

    /**
     * The selection listener is attached before the commit so that a choice made in the list
     * reaches locationTypeSelectedListener. The arguments ask the list to finish on selection and
     * to set the action bar title, and pass -1 as the preselected type.
     */
    public void showLocationTypeFragment(Collection<String> locations, ArrayList<Integer> locationIds) {
        Fragment locationTypeFragment = TrustedPlacesLocationTypeFragment.newInstance(
                locations,
                locationIds,
                true,
                -1,
                true);
        ((TrustedPlacesLocationTypeFragment)locationTypeFragment).setSelectedListener(locationTypeSelectedListener);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130968597, 2130968600, 2130968595, 2130968602)
                .b(R.id.frame_main, locationTypeFragment, TrustedPlacesLocationTypeFragment.TAG)
                .addToBackStack(TrustedPlacesLocationTypeFragment.TAG)
                .commit();
    }

    /**
     * Uses the same animations as the other pickers and gets its own back-stack entry, so a back
     * press pops it.
     */
    public void showTrustedPlacesInfoFragment() {
        Fragment infoFragment = TrustedPlacesInfoFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130968597, 2130968600, 2130968595, 2130968602)
                .b(R.id.frame_main, infoFragment, TrustedPlacesInfoFragment.TAG)
                .addToBackStack(TrustedPlacesInfoFragment.TAG)
                .commit();
    }

    /**
     * searchbounds is passed through as given and may be empty. The listener is set before the
     * commit, so the chosen LatLng flows into searchResultReadyListener.
     */
    public void showSearchAddressFragment(String address, LatLng... searchbounds) {
        SearchAddressFragment addressFragment = SearchAddressFragment.newInstance(address, searchbounds);
        addressFragment.setSearchResultReadyListener(searchResultReadyListener);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130968597, 2130968600, 2130968595, 2130968602)
                .a(R.id.frame_main, addressFragment, SearchAddressFragment.TAG)
                .addToBackStack(SearchAddressFragment.TAG)
                .commit();
    }

    @Override
    protected boolean isRootActivity() {
        return false;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public DynamicActionBarView getDynamicActionBar() {
        return smartActionBar;
    }

    /**
     * Only the region name and the config-screen flag are passed to settings; the other three
     * arguments are null.
     */
    public void openSettings(String regionName, boolean isFromConfigScreen) {
        SettingsActivity.launch(this, null, null, null, regionName, isFromConfigScreen);
    }

    public void restartSetup() {
        // The step is raised first, so the new setup fragment is created for the raised step, and
        // addFragment chooses its back-stack entry from that value.
        setupFlowRepository.incrementStep();
        showSetupFragment();
    }
}
