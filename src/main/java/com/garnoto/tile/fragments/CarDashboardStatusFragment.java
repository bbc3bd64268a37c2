/*
 * Shows the car dashboard's status screen: an icon, header, subtitle and optional button beside
 * the base dashboard's map panel, chosen from login state, car connection, car mode and the car's
 * tiles. updateDashboardState is the single place that sets these views. It runs on every resume,
 * whenever the nav bar is reported shown, and on each tile change through a listener that posts to
 * mainHandler. Injected fields must be set in onCreate before onCreateView uses tilesListeners or
 * mainHandler. navBarShown, flipped by the nav-bar callbacks, decides whether hiding the panels
 * also tells the host activity that the nav bar is shown.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.listeners.NavBarIconClickListener;
import com.garnoto.tile.listeners.NavBarInteractionListener;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.smartviews.FallbackFontTextView;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CarDashboardStatusFragment extends BaseCarDashboardFragment implements NavBarIconClickListener {

    public static final String TAG = "com.garnoto.tile.fragments.CarDashboardStatusFragment";

    /**
     * True after view creation or onNavBarShown, false after a map or community nav click; only
     * hideDashboardPanels reads it.
     */
    private boolean navBarShown;
    private LinearLayout contentLayout;
    /**
     * Full-size, weight-100, centred layout built once in onCreate and reused for mainPanel
     * whenever the screen shows one centred message instead of the split layout.
     */
    private LinearLayout.LayoutParams centeredParams;
    /**
     * Kept in a field so the same instance can be registered and unregistered across lifecycle
     * callbacks.
     */
    private TilesListener tilesListener;

    CarDelegate carDelegate;
    @BindView(R.id.dashboard_icon)
    ImageView icon;
    @BindView(R.id.dashboard_header_text)
    FallbackFontTextView headerTextView;
    @BindView(R.id.dashboard_subtitle_text)
    TextView subtextTextView;
    @BindView(R.id.dashboardButton)
    TextView dashboardButton;
    Handler mainHandler;
    TilesListeners tilesListeners;
    GeocoderDelegate geocoderDelegate;
    DateProvider dateProvider;
    GeoUtils geoUtils;

    public static CarDashboardStatusFragment newInstance() {
        return new CarDashboardStatusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any code below reads the injected fields.
        getComponent().inject(this);

        centeredParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 100F);
        centeredParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Only the left and right margins change; the existing top and bottom margins are passed
        // back unchanged.
        centeredParams.setMargins((int)getResources().getDimension(2131165345),
                centeredParams.topMargin,
                (int)getResources().getDimension(2131165345), centeredParams.bottomMargin );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the outer layout; this fragment's content is inflated with no
        // parent and then added into contentFrameLayout.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //noinspection ConstantConditions
        contentLayout = (LinearLayout) inflater.inflate(2131492925, null, false);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.contentFrameLayout);
        frameLayout.addView(contentLayout);

        // Binding runs after contentLayout is attached, so ids inside it are reachable from view;
        // unbinder is kept for the later unbind.
        unbinder = ButterKnife.bind(this, view);

        // This screen shows no scroll buttons.
        scrollingButtonGroup.setVisibility(View.GONE);

        tilesListener = new TilesListener() {

            @Override
            public void onTilesUpdated() {
                // Updates are posted to mainHandler rather than touching views where the callback
                // fires; isAdded is checked when the post runs because the fragment may have been
                // removed in between.
                mainHandler.post(() -> {
                    if (isAdded()) {
                        updateDashboardState();
                    }
                });
            }
        };
        tilesListeners.registerListener(tilesListener);

        googleMapView.setLocationEnabled(false);
        googleMapView.initMapView();
        navBarShown = true;

        // The same dimension is used as padding on all four sides of the settings cog.
        int horizontalPadding = (int)getActivity().getResources().getDimension(2131165772);
        ViewUtils.setPadding(cogwheelSettingsButton, horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);

        return view;
    }

    /**
     * Rebuilds the whole status UI on each call: it first resets header fallbacks, text size and
     * visibilities, then walks a cascade where the first failing check wins (not logged in, car
     * not connected, car mode off), each showing a centred message through hideDashboardPanels.
     * Only when all three pass does it split the screen and fill it from the car's tiles. For
     * example, logged in, connected, car mode on and two tiles gives the count header and a list
     * of tile names.
     */
    private void updateDashboardState() {
        if (isAdded()) {
            Intent intent = getActivity().getIntent();
            // A missing IS_LOGGED_IN extra counts as logged in, so the login message only shows
            // when the activity was started with false.
            boolean isLoggedIn = intent.getBooleanExtra("IS_LOGGED_IN", true);
            boolean isCarPaired = carDelegate.isCarConnected();
            boolean isCarModeOn = carDelegate.isCarModeOn();
            // Clears settings left by an earlier call, since the zero-tile branch can install
            // fallback strings and the tile branches change the text size.
            headerTextView.setStringFallbacks((String[]) null);
            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165348));
            cogwheelSettingsButton.setVisibility(View.VISIBLE);
            dashboardButton.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);

            if (!isLoggedIn) {
                icon.setImageResource(2131231253);
                headerTextView.setText(getString(2131820709));
                subtextTextView.setText(getString(2131820710));
                hideDashboardPanels();
            } else if (!isCarPaired) {
                icon.setImageResource(2131231253);
                headerTextView.setText(getString(2131820707));
                subtextTextView.setText(getString(2131820708));
                hideDashboardPanels();
            } else if (!isCarModeOn) {
                icon.setImageResource(2131231253);
                headerTextView.setText(getString(2131820702));
                subtextTextView.setText(getString(2131820701));
                hideDashboardPanels();
            } else {
                // mainPanel takes weight 60 of the row, leaving the rest for rightSidePanel when
                // it is visible.
                LinearLayout.LayoutParams leftSidePanelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 60F);
                mainPanel.setLayoutParams(leftSidePanelParams);
                contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                // The host activity must implement NavBarInteractionListener or this cast throws
                // ClassCastException.
                NavBarInteractionListener navBarInteractionListener = (NavBarInteractionListener) getActivity();
                navBarInteractionListener.onNavBarHidden();

                // With no car tiles the screen becomes a centred prompt whose button opens
                // settings through settingsCogWheelClicked; the icon, map panel and cog are
                // hidden.
                if (!carDelegate.hasCarTiles(false)) {
                    headerTextView.setText(getString(2131820704));
                    subtextTextView.setText(getString(2131820705));
                    dashboardButton.setText(getString(2131820703));
                    dashboardButton.setVisibility(View.VISIBLE);
                    dashboardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingsCogWheelClicked();
                        }
                    });
                    icon.setVisibility(View.GONE);
                    rightSidePanel.setVisibility(View.GONE);
                    mainPanel.setLayoutParams(centeredParams);
                    cogwheelSettingsButton.setVisibility(View.GONE);
                    contentLayout.setGravity(Gravity.CENTER);
                } else {
                    dashboardButton.setVisibility(View.GONE);
                    List<Tile> tiles = carDelegate.getCarTiles(false);
                    int numOfTiles = tiles.size();

                    // An empty list here still gets the centred layout, with the icon's top margin
                    // set to zero and the map panel hidden.
                    if (numOfTiles == 0) {
                        rightSidePanel.setVisibility(View.GONE);
                        mainPanel.setLayoutParams(centeredParams);
                        contentLayout.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)icon.getLayoutParams();
                        params.topMargin = 0;
                    } else {
                        rightSidePanel.setVisibility(View.VISIBLE);
                        // The map receives the full tile list, and rightSidePanelBottomButton is
                        // hidden on this screen.
                        googleMapView.setTilesToShow(tiles);
                        rightSidePanelBottomButton.setVisibility(View.GONE);
                    }
                    icon.setVisibility(View.VISIBLE);

                    if (numOfTiles > 0) {
                        icon.setImageResource(2131231248);
                    } else {
                        icon.setImageResource(2131231247);
                    }

                    // carName holds the value of getCarId and busNumber the value of getCarName;
                    // an empty carName selects the header that takes busNumber alone.
                    String carName = carDelegate.getCarId();
                    if (numOfTiles == 0) {
                        final String busNumber = carDelegate.getCarName(getActivity());
                        if (TextUtils.isEmpty(carName)) {
                            headerTextView.setText(getString(2131820687, busNumber));
                        } else {
                            // Run this on the next loop.
                            ((View)headerTextView.getParent()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (headerTextView != null) {
                                        headerTextView.setStringFallbacks(getString(2131820685, busNumber, carName),
                                                                          getString(2131820686, busNumber, carName),
                                                                          getString(2131820687, busNumber));
                                    }
                                }
                            });
                        }
                        subtextTextView.setText(getString(2131820683));
                    } else if (numOfTiles == 1) {
                        final Tile tile = tiles.get(0);
                        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165366));
                        if (TextUtils.isEmpty(carName)) {
                            headerTextView.setText(getString(2131820696, tile.getName()));
                        } else {
                            headerTextView.setText(getString(2131820695, carName, tile.getName()));
                        }

                        // The last-seen text and the location choose the subtitle: text without a
                        // location shows last-seen only and hides the map; a valid location shows
                        // the map and fills the subtitle by reverse geocoding; neither gives a
                        // fixed message.
                        final String lastSeenText = TileUtils.getLastSeenText(tile, dateProvider);

                        if (!TextUtils.isEmpty(lastSeenText) && !tile.hasValidLocation()) {
                            subtextTextView.setText(getString(2131820697, tile.getName(), lastSeenText));
                            rightSidePanel.setVisibility(View.GONE);
                        } else if (tile.hasValidLocation()) {
                            rightSidePanel.setVisibility(View.VISIBLE);

                            // Each callback checks isAdded because geocoding can finish after the
                            // fragment is detached; failure, no location or an empty formatted
                            // address all fall back to the name-plus-last-seen text, and only a
                            // non-empty address is added to it.
                            GeoTarget geoTarget = new GeoTarget() {
                                @Override
                                public void onLocationResolved() {
                                    if (isAdded()) {
                                        subtextTextView.setText(getString(2131820697, tile.getName(), lastSeenText));
                                    }
                                }

                                @Override
                                public void onLocationFailed() {
                                    if (isAdded()) {
                                        subtextTextView.setText(getString(2131820697, tile.getName(), lastSeenText));
                                    }
                                }

                                @Override
                                public void onAddressResolved(Address address) {
                                    if (isAdded()) {
                                        String addressString = geoUtils.formatAddress(address);

                                        if (!TextUtils.isEmpty(addressString)) {
                                            subtextTextView.setText(getString(2131820698, tile.getName(), lastSeenText, addressString));
                                        } else {
                                            subtextTextView.setText(getString(2131820697, tile.getName(), lastSeenText));
                                        }
                                    }
                                }
                            };

                            geocoderDelegate.reverseGeocode(tile.getLatitude(), tile.getLongitude(), geoTarget);
                        } else {
                            rightSidePanel.setVisibility(View.GONE);
                            subtextTextView.setText(getString(2131820689));
                        }
                    } else {
                        // Two or more tiles: the header uses the tile count, plus carName when
                        // present, and the subtitle lists the names via buildTileNamesText.
                        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165366));
                        headerTextView.setCustomFont("Roboto-Regular.ttf");

                        if (TextUtils.isEmpty(carName)) {
                            headerTextView.setText(getString(2131820692, numOfTiles));
                        } else {
                            headerTextView.setText(getString(2131820690, carName, numOfTiles));
                        }
                        subtextTextView.setText(buildTileNamesText(tiles));

                        // Hide the map when none of the tiles has a location.
                        boolean noValidTiles = true;
                        for (Tile tile : tiles) {
                            if (tile.hasValidLocation()) {
                                noValidTiles = false;
                                break;
                            }
                        }

                        if (noValidTiles) {
                            rightSidePanel.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Centres mainPanel, hides the map panel and cog, and tells the activity the nav bar is shown
     * only while navBarShown is true.
     */
    private void hideDashboardPanels() {
        if (isAdded()) {
            if (navBarShown) {
                ((NavBarInteractionListener) getActivity()).onNavBarShown();
            }
            rightSidePanel.setVisibility(View.GONE);
            cogwheelSettingsButton.setVisibility(View.GONE);
            mainPanel.setLayoutParams(centeredParams);
            contentLayout.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Called only with two or more tiles, so tilesToUse holds at least two when the join runs.
     * Tiles are split by hasValidLocation: all located uses every name; none located returns a
     * fixed message; exactly one unlocated returns a message naming just that tile; two or more
     * unlocated list only the unlocated ones.
     */
    private String buildTileNamesText(List<Tile> tiles) {
        StringBuilder builder = new StringBuilder();

        List<Tile> unlocatedTiles = new ArrayList<>();
        List<Tile> locatedTiles = new ArrayList<>();

        for (int i = 0; i < tiles.size(); i++) {
            Tile tile = tiles.get(i);
            if (!tile.hasValidLocation()) {
                unlocatedTiles.add(tile);
            } else {
                locatedTiles.add(tile);
            }
        }

        int stringId;

        List<Tile> tilesToUse;

        if (unlocatedTiles.isEmpty()) {
            stringId = 2131820694;
            tilesToUse = locatedTiles;
        } else if (locatedTiles.isEmpty()) {
            return getString(2131820689);
        } else if (unlocatedTiles.size() == 1) {
            return getString(2131820693, unlocatedTiles.get(0).getName());
        } else {
            tilesToUse = unlocatedTiles;
            stringId = 2131820691;
        }

        // Joins every name but the last with ", ", skipping the separator after the next-to-last;
        // for A, B, C the builder holds "A, B" and "C" is passed as the second argument.
        for (int i = 0; i < tilesToUse.size() - 1; i++) {
            Tile unValidated = tilesToUse.get(i);
            builder.append(unValidated.getName());
            if (i != tilesToUse.size() - 2) {
                builder.append(", ");
            }
        }

        return getString(stringId, builder.toString(), tilesToUse.get(tilesToUse.size() - 1).getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes before re-registering so the screen shows any state missed while paused.
        updateDashboardState();
        tilesListeners.registerListener(tilesListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, tile changes are not shown until the next onResume.
        tilesListeners.unregisterListener(tilesListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super tears down the view, so no later update reaches cleared views.
        tilesListeners.unregisterListener(tilesListener);
        super.onDestroyView();
    }

    /**
     * Sets navBarShown again and reruns the whole state cascade.
     */
    public void onNavBarShown() {
        navBarShown = true;
        updateDashboardState();
    }

    @Override
    public void onNavMapClicked() {
        // Leaving for the map clears navBarShown, so a later hideDashboardPanels does not report
        // the nav bar as shown.
        navBarShown = false;
    }

    @Override
    public void onNavCommunityClicked() {
        navBarShown = false;
    }

    @Override
    public void onNavMoreClicked() {
        // Do nothing.
    }

    @Override
    public void onNavTilesClicked() {
        // Do nothing.
    }

    @Override
    public void onNavSettingsClicked() {
        if (isAdded()) {
            // Choosing settings from the nav bar disconnects the car through carDelegate, but only
            // while the fragment is attached.
            carDelegate.onCarDisconnected();
        }
    }

}
