/*
 * Shows one tile on a map, with its status and location text, a bottom button that finds, rings or
 * stops it, a directions button and an animated education banner. onCreate looks up the tile from
 * the UUID extra and finishes if it is absent. onResume attaches this activity to the map
 * fragment, the detail state manager, the remote control manager and the tiles listeners, and
 * onPause detaches them again. Tile updates and detail state changes both end in
 * animateEducationTransition and updateButtonsForState, which read the cached tileDetailState, so
 * that field must be current before either runs.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.factories.TileStateManagerFactory;
import com.garnoto.tile.fragments.TileMapViewFragment;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType;
import com.garnoto.tile.managers.DetailStateManager;
import com.garnoto.tile.managers.MapEducationManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DetailStateDelegate.DetailStateListener;
import com.garnoto.tile.responsibilities.DetailStateDelegate.TileDetailState;
import com.garnoto.tile.responsibilities.TileStateDelegate.TileState;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Listens in three roles: map camera visibility changes, per-tile detail state changes, and tile
 * list updates.
 */
public class MapViewActivity extends TileSignedInBaseActivity
        implements TileMapViewFragment.GoogleMapMovedListener,
        DetailStateListener, TilesListener {

    public static final String TAG = MapViewActivity.class.getName();

    @Inject
    TilesListeners tilesListeners;

    @Inject
    GeoUtils geoUtils;

    @Inject
    Handler handler;

    @Inject
    protected TileStateManagerFactory tileStateManagerFactory;

    @Inject
    RemoteControlStateMachineManager remoteControlStateMachineManager;

    @Inject
    GeocoderDelegate geocoderDelegate;

    @Inject
    DateProvider dateProvider;

    @BindView(R.id.btnBottom)
    TextView btnBottom;

    @BindView(R.id.btnGetDirections)
    View btnGetDirections;

    @BindView(R.id.btnTopCenterMap)
    TextView btnTopCenterMap;

    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.txt_location)
    TextView txtLocation;

    @BindView(R.id.get_directions_progress)
    ProgressBar progressBar;

    @BindView(R.id.frame_map_view)
    FrameLayout frameMapView;

    @BindView(R.id.bluetooth_education_text)
    TextView bluetoothEducationText;

    @BindView(R.id.education_container)
    ConstraintLayout educationContainer;

    @BindView(R.id.main_layout)
    ConstraintLayout relativeLayout;

    @BindView(R.id.lps_text)
    TextView LpsText;

    @BindView(R.id.toast_frame)
    FrameLayout frameToast;

    /**
     * Shared by all three view animations in animateViewsBy so they move in step.
     */
    private FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Created only when the tile exists in onCreate, so it stays null when the activity finishes
     * early; callers check it for null.
     */
    private TileMapViewFragment mapFragment;
    private Tile tile;
    /**
     * Kept apart from tile so updateTile can look the tile up again after each update and onPause
     * can remove the remote listener even if tile has changed.
     */
    private String tileUuid;

    /**
     * Created on the first onResume and reused across later pause and resume cycles; released from
     * tile updates only in onDestroy.
     */
    private DetailStateManager detailStateManager;
    /**
     * Last known detail state; onDetailStateChanged compares it with the incoming state before
     * overwriting it.
     */
    private TileDetailState tileDetailState;
    private MapEducationManager mapEducationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_view);
        getAppComponent().inject(this);
        ButterKnife.bind(this);

        // A missing extra or an unknown UUID makes getTileById yield null, which sends the
        // activity down the finish branch.
        tileUuid = getIntent().getStringExtra("EXTRA_TILE_UUID");
        tile = getTilesDelegate().getTileById(tileUuid);

        if (tile != null) {
            // Passes the tile UUID, two flags and the map padding dimension resource to the
            // fragment.
            mapFragment = TileMapViewFragment.newInstance(
                    tile.getTileUuid(),
                    true, true, R.dimen.google_map_padding);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_map_view, mapFragment, TileMapViewFragment.TAG).commit();

            updateTileViews(tile);
            // Built only here, so the education animation can run only once a tile was found.
            mapEducationManager = new MapEducationManager(persistenceDelegate);
        } else {
            finish();
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.tile_details_map_view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the map on every resume and re-attaches the camera listener that onPause
        // clears.
        if (mapFragment != null) {
            mapFragment.refreshMap();
            mapFragment.setCameraMovedListener(this);
        }

        if (tile != null && detailStateManager == null) {
            initDetailStateManager();
        }
        // Reads the current state before listening, so the first button layout reflects it even if
        // no change event arrives.
        tileDetailState = detailStateManager.getDetailState();

        detailStateManager.addListener(this);
        // Lets the detail state manager itself follow remote control state for this tile; undone
        // in onPause.
        registerRemoteListener(tile, detailStateManager);

        tilesListeners.registerListener(this);

        animateEducationTransition();
        updateButtonsForState();
    }

    /**
     * Protected so subclasses can change registration; a null tile registers nothing.
     */
    protected void registerRemoteListener(Tile tile, RemoteControlStateChangedListener listener) {
        if (tile != null) {
            remoteControlStateMachineManager.addStateListener(tile.getTileUuid(), listener);
        }
    }

    protected void unregisterRemoteListener(Tile tile, RemoteControlStateChangedListener listener) {
        if (tile != null) {
            remoteControlStateMachineManager.removeStateListener(tile.getTileUuid(), listener);
        }
    }

    private void initDetailStateManager() {
        detailStateManager = tileStateManagerFactory.getDetailStateManager(tile);
    }

    @Override
    public void onPause() {
        if (mapFragment != null) {
            mapFragment.setCameraMovedListener(null);
        }

        if (detailStateManager != null) {
            // Mirrors the registrations made in onResume, then calls super last.
            detailStateManager.removeListener(this);
            remoteControlStateMachineManager.removeStateListener(tileUuid, detailStateManager);
        }

        tilesListeners.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailStateManager != null) {
            // Releases the manager from tile updates only when the activity is gone, since it is
            // kept across pauses.
            detailStateManager.unregisterFromTiles();
        }
    }

    @Override
    protected FrameLayout getToastContainer() {
        return frameToast;
    }

    @OnClick(R.id.btnBottom)
    public void toggleRingingOrNotifyWhenFound() {
        // Phones go to the phone handler; a tile that is neither connected nor active through
        // remote control is rung with requestRing. Otherwise the button is disabled with a
        // progress bar until the next state update redraws it.
        if (tile.isPhoneDevice()) {
            handlePhoneTileClick(tile.getTileUuid());
        } else if (!tile.isConnected() && !remoteControlStateMachineManager.isTileActive(tile.getTileUuid())) {
            ringTile(tile.getTileUuid(), true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            btnBottom.setText(R.string.na);
            btnBottom.setEnabled(false);

            RemoteControlStateType type = detailStateManager.getRemoteControlStateType();
            // True when the tile is connected, or when the remote control state counts as active.
            boolean connectedOrConnecting = tileDetailState.equals(TileDetailState.CONNECTED) ||
                    RemoteControlStateMachineManager.isActiveState(type);
            boolean playing = tileDetailState.equals(TileDetailState.CONNECTED_AND_RINGING) ||
                    RemoteControlStateMachineManager.isPlaying(type);
            // Checked before connectedOrConnecting, so a ringing tile is stopped rather than rung
            // again. With CONNECTED_AND_RINGING, playing is true and stopRinging runs. If neither
            // flag holds, the button stays disabled until a state change arrives.
            if (playing) {
                getTilesDelegate().stopRinging(tileUuid, true);
            } else if (connectedOrConnecting) {
                getTilesDelegate().startRinging("tile_map_screen", tileUuid, true);
            }
        }
    }

    @OnClick(R.id.btnGetDirections)
    public void getDirectionsOrCenterMap() {
        if (tile != null) {
            // Uses the last latitude and longitude stored on the tile.
            LocationUtils.launchDirections(this, tile.getLatitude(), tile.getLongitude());
        }
    }

    @OnClick(R.id.btnTopCenterMap)
    public void centerMap() {
        if (mapFragment != null) {
            mapFragment.centerMap();
        }
    }

    @OnClick(R.id.left_button)
    public void goBackToDetailView() {
        finish();
    }

    @OnClick(R.id.bluetooth_education_text)
    public void onBluetoothEducationTextClick() {
        // Marks the education as complete before opening the help page in the current locale.
        mapEducationManager.markEducationComplete();
        openWebView(getResources().getString(R.string.tile_details_map_view), String.format("https://www.trackerapp.example/last-place-seen?inapp=1&targetlocale=%s", LocalizationUtils.getLocaleTag()));
    }

    /**
     * Success shows nothing. Failure shows a message that depends on shouldRing, and an error
     * shows a service unavailable toast.
     */
    private void ringTile(String tileId, final boolean shouldRing) {
        getTilesDelegate().requestRing(tileId, shouldRing, new GenericCallListener() {
            @Override
            public void onSuccess() {
                // No-op
            }

            @Override
            public void onFailure() {
                // The only caller in this class passes true, which selects the find message.
                int messageId = shouldRing ? R.string.tile_does_not_exist_find : R.string.tile_does_not_exist_stop_ring;
                Toast.makeText(MapViewActivity.this, messageId, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(MapViewActivity.this, R.string.request_service_not_available, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateTile() {
        // Looks the tile up again by UUID, because the cached object can be out of date after a
        // tiles update.
        tile = getTilesDelegate().getTileById(tileUuid);
        if (tile == null || !tile.isVisible()) {
            // Result code 456 tells the caller the tile is gone or hidden before this activity
            // closes.
            setResult(456);
            finish();
        } else {
            animateEducationTransition();
            updateButtonsForState();
            updateTileViews(tile);
            mapFragment.refreshMap();
        }
    }

    /**
     * The first argument is a drawable resource used as the background, not a colour value.
     */
    private void setBottomButton(int color, String text) {
        btnBottom.setBackgroundResource(color);
        btnBottom.setText(text);
    }

    private void updateButtonsForState() {
        if (tile != null && tileDetailState != null) {
            // Directions are hidden only for CONNECTED and CONNECTED_AND_RINGING; the other
            // connected variants keep the button visible.
            if (tileDetailState == TileDetailState.CONNECTED ||
                    tileDetailState == TileDetailState.CONNECTED_AND_RINGING) {
                btnGetDirections.setVisibility(View.GONE);
            } else {
                btnGetDirections.setVisibility(View.VISIBLE);
            }

            // States not listed below leave the bottom button and progress bar as they were.
            switch (tileDetailState) {
                case CURRENT_PHONE:
                    btnBottom.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case DOESNT_EXIST:
                    // A tile that no longer exists closes the map screen.
                    finish();
                    break;
                case LOST_FAR:
                case LOST_NEARBY:
                    // If this is a phone, show the "Notify When Found" button. Otherwise, hide it.
                    if (tile.isPhoneDevice()) {
                        btnBottom.setVisibility(View.VISIBLE);
                        btnBottom.setEnabled(true);
                        btnBottom.setActivated(true);
                        btnBottom.setAlpha(1.0f);
                        setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.tile_details_notify_when_found));
                    } else {
                        btnBottom.setVisibility(View.GONE);
                    }
                    progressBar.setVisibility(View.GONE);
                    break;
                case OOR_FAR:
                case OOR_NEARBY:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(true);
                    btnBottom.setActivated(true);
                    btnBottom.setAlpha(1.0f);
                    if (tile.isPhoneDevice()) {
                        setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.tile_details_find_phone));
                    } else {
                        setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.tile_details_find));
                    }
                    progressBar.setVisibility(View.GONE);
                    break;
                case CONNECTING:
                    btnBottom.setVisibility(View.GONE);
                    // Clears the text as well as hiding the button, so stale text does not show if
                    // another state makes it visible.
                    setBottomButton(R.drawable.tile_button_states_dark, "");
                    progressBar.setVisibility(View.GONE);
                    break;
                case CONNECTING_FAILED:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(true);
                    btnBottom.setActivated(true);
                    btnBottom.setAlpha(1.0f);
                    if (tile.isPhoneDevice()) {
                        setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.tile_details_find_phone));
                    } else {
                        setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.tile_details_find));
                    }
                    progressBar.setVisibility(View.GONE);
                    break;
                case CONNECTED:
                case CONNECTED_OTHER:
                case CONNECTED_SHAREE:
                case CONNECTED_SHARER:
                    // Hide find button for phones
                    if (tile.isPhoneDevice()) {
                        btnBottom.setVisibility(View.GONE);
                    } else {
                        btnBottom.setVisibility(View.VISIBLE);
                        btnBottom.setEnabled(true);
                        btnBottom.setActivated(true);
                        btnBottom.setAlpha(1.0f);
                        setBottomButton(R.drawable.tile_button_states_connected, getString(R.string.map_tile_find));
                        progressBar.setVisibility(View.GONE);
                    }
                    break;
                case CONNECTED_AND_RINGING:
                case CONNECTED_OTHER_AND_RINGING:
                case CONNECTED_SHAREE_AND_RINGING:
                case CONNECTED_SHARER_AND_RINGING:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(true);
                    btnBottom.setActivated(true);
                    btnBottom.setAlpha(1.0f);
                    setBottomButton(R.drawable.tile_button_states_dark, getString(R.string.map_tile_stop));
                    progressBar.setVisibility(View.GONE);
                    break;
                // Matches what toggleRingingOrNotifyWhenFound sets locally: the button is disabled
                // with a blank label and a spinner while the ring command is pending.
                case WAITING_RING_CMD_RESPONSE:
                case CONNECTED_OTHER_AND_WAITING:
                case CONNECTED_SHAREE_AND_WAITING:
                case CONNECTED_SHARER_AND_WAITING:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(false);
                    btnBottom.setActivated(true);
                    btnBottom.setAlpha(1.0f);
                    setBottomButton(R.drawable.tile_button_states_dark, "");
                    progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void animateEducationTransition() {
        // Posted to the layout so it runs after measuring; before layout the view heights read as
        // zero and the views would not move.
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {
                // A transition string that matches no case moves nothing.
                String transition = mapEducationManager.getTransitionForState(tileDetailState);
                switch (transition) {
                    case "TRANSITION_SHOW_LPS_BLUETOOTH":
                        // A negative offset moves the views up. For example, a container height of
                        // 120 px shifts the map, button and banner up by 120. Only this transition
                        // increments the shown count.
                        animateViewsBy(-educationContainer.getHeight());
                        mapEducationManager.incrementShownCount();
                        break;
                    case "TRANSITION_HIDE_BLUETOOTH":
                        animateViewsBy(bluetoothEducationText.getHeight());
                        break;
                    case "TRANSITION_HIDE_LPS_BLUETOOTH":
                        animateViewsBy(educationContainer.getHeight());
                        break;
                    case "TRANSITION_SHOW_LPS":
                        animateViewsBy(-LpsText.getHeight());
                        break;
                    case "TRANSITION_HIDE_LPS":
                        animateViewsBy(LpsText.getHeight());
                        break;
                }
            }
        });
    }

    private void animateViewsBy(float yBy) {
        // yBy is relative, so every show must be paired with the matching hide to bring the views
        // back to where they started; each move lasts 225 ms.
        frameMapView.animate().yBy(yBy).setInterpolator(interpolator).setDuration(225);
        btnBottom.animate().yBy(yBy).setInterpolator(interpolator).setDuration(225);
        educationContainer.animate().yBy(yBy).setInterpolator(interpolator).setDuration(225);
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        // No custom action bar; this screen hides the action bar and draws under a transparent
        // status bar.
        return null;
    }

    @Override
    protected boolean hasActionBarView() {
        return false;
    }

    @Override
    protected boolean hideActionBar() {
        return true;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    private void updateTileViews(Tile tile) {
        // Passes the current time so status text can be worked out against it.
        ViewUtils.updateTileStatusViews(tile, persistenceDelegate.getStatusDisplayPreference(), geocoderDelegate, dateProvider.getCurrentTimeMillis(), txtStatus, txtLocation, geoUtils);
    }

    /**
     * GoogleMapMovedListener methods
     */
    @Override
    public void onVisibilityChanged(boolean show) {
        // show true hides the centre map button, and false shows it, so it appears only when the
        // callback reports false.
        if (show) {
            btnTopCenterMap.setVisibility(View.INVISIBLE);
        } else {
            btnTopCenterMap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TilesListener methods
     */
    @Override
    public void onTilesUpdated() {
        // Defers updateTile to the injected handler instead of running it inside the listener
        // callback.
        handler.post(() -> updateTile());
    }

    @Override
    public void onTileChanged() {
        handler.post(() -> updateTile());
    }

    /**
     * DetailStateListener methods
     */
    @Override
    public void onDetailStateChanged(String tileUuid, TileDetailState newDetailState, TileState newTileState) {
        // Force a map refresh when moving between connecting and connected states
        boolean refreshMap = false;
        // Going from connecting to connected, or from connected to connecting, forces a refresh.
        // For example, CONNECTING followed by CONNECTED sets refreshMap true, while CONNECTED
        // followed by CONNECTED_AND_RINGING may not.
        boolean previouslyConnecting = tileDetailState.isConnecting();
        boolean nowConnected = newDetailState.isConnected();
        if (previouslyConnecting && nowConnected) {
            refreshMap = true;
        }
        boolean previouslyConnected = tileDetailState.isConnected();
        boolean nowConnecting = newDetailState.isConnecting();
        if (previouslyConnected && nowConnecting) {
            refreshMap = true;
        }
        if (refreshMap) {
            // Sets the force flag before refreshMap, so this refresh runs as a forced one.
            mapFragment.setForceRefresh(true);
            mapFragment.refreshMap();
        }

        // Stored before the calls below because both read tileDetailState.
        tileDetailState = newDetailState;
        animateEducationTransition();
        updateButtonsForState();
    }
}
