/*
 * Runs the detail screen for one tile and acts as the SingleTilePresenter's view. Each
 * detail-state change from a TileDetailStateManager updates the location text, the main button
 * widget, the volume control and the renewal icon, and user taps go back out through the
 * presenter. The lifecycle methods must run in order: onCreate injects dependencies and builds the
 * RSSI ping loop, onCreateView builds the state manager and attaches the presenter, and setupViews
 * adds the renewal views and caches dimensions. onResume and onPause then start and stop focus
 * mode, RSSI measurement and the listeners as pairs. Two self-reposting runnables share the
 * handler, and volume-control layout changes animate through one ConstraintSet cloned from the
 * main layout.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.featureflags.BatteryStatusFeatureManager;
import com.garnoto.tile.home.detail.singletile.SingleTilePresenter;
import com.garnoto.tile.home.detail.singletile.SingleTileView;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.TileDetailStateManager;
import com.garnoto.tile.replacetile.RenewalTileUtil;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DetailStateDelegate.DetailStateListener;
import com.garnoto.tile.responsibilities.DetailStateDelegate.TileDetailState;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate.TileState;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.smartviews.TileDetailWidget;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.ProximityMeterView;
import com.garnoto.tile.volumecontrol.VolumeControlView;
import com.garnoto.tile.volumecontrol.VolumeControlView.VolumeControlChangedListener;

public class SingleTileFragment extends BaseDetailsFragment implements SingleTileView, DetailStateListener,
        VolumeControlChangedListener {

    public static final String TAG = SingleTileFragment.class.getName();

    /**
     * Puts the tile UUID in the fragment arguments under "ARG_TILE_UUID", so it is still there
     * when the framework recreates the fragment; the value is stored exactly as given, null
     * included.
     */
    public static SingleTileFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);

        SingleTileFragment fragment = new SingleTileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.vc_volume_control)
    VolumeControlView volumeControlView;

    @BindView(R.id.proximity_meter_view)
    ProximityMeterView proximityMeterView;

    @BindView(R.id.rssi_label)
    TextView txtRssi;

    /**
     * Built in onCreateView only when a tile is present and the fragment is added, so it can still
     * be null afterwards; onResume, onPause and onDestroyView each check it before use.
     */
    TileDetailStateManager tileDetailStateManager;

    BatteryStatusFeatureManager batteryStatusFeatureManager;

    TileBleClient bleClient;

    ZoneDelegate zoneDelegate;

    /**
     * Receives this fragment as its view in onCreateView and is asked for ring actions, RSSI
     * values and whether the first RSSI reading is still pending.
     */
    SingleTilePresenter presenter;

    TileLocationListeners tileLocationListeners;

    HeadsetInUseManager headsetInUseManager;

    AuthenticationDelegate authenticationDelegate;

    TilesListeners tilesListeners;

    TilesRenewalDelegate tilesRenewalDelegate;

    ImageView renewalImageView;

    View renewalBannerView;

    /**
     * Set only by onDetailsReady; until then onDetailStateChanged returns at once, so any state
     * pushed earlier (for example from onResume) changes nothing.
     */
    protected boolean detailsLoaded;

    /**
     * Posted in onResume while RSSI measurement has not started, and removed again by
     * showFirstRssi and onPause.
     */
    private Runnable connectionPingRunnable;

    /**
     * Holds the last visibility requested through setVolumeControlVisible, so
     * updateVolumeControlForState starts a transition only when the visibility actually has to
     * change.
     */
    private boolean volumeControlShown = false;

    private BinaryActionsDialog binaryActionsDialog;

    /**
     * A copy of linearMain's constraints taken in setupViews; setVolumeControlVisible changes it
     * and reapplies it to animate the container's share of the layout.
     */
    private ConstraintSet mainConstraintSet = new ConstraintSet();

    private Transition volumeTransition = new AutoTransition();

    /**
     * Pixel sizes read once in setupViews. computeLayoutHeight adds them up, and bottomMarginPx is
     * also the base that setTopMargin builds its margin on.
     */
    private int bottomMarginPx, baseSectionHeight, ringingExtraHeight, topMarginPx;

    private TileDetailWidget tileDetailWidget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The state manager needs the tile's UUID and the hosting BaseActivity's tiles delegate,
        // so it is only built once a tile is present and the fragment is attached.
        if (tile != null && isAdded()) {
            BaseActivity activity = (BaseActivity) getActivity();
            tileDetailStateManager = new TileDetailStateManager(activity.getApplicationContext(), activity.getTilesDelegate(), tile.getTileUuid(),
                    dateProvider, authenticationDelegate, persistenceDelegate, tileStateDelegate, bleControlDelegate, headsetInUseManager,
                    handler, tileLocationListeners, tilesListeners);
        }
        // The presenter is attached even when no state manager could be built, so presenter
        // callbacks can still reach this view.
        presenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onDetailsReady() {
        // The flag has to be set before the call, because onDetailStateChanged ignores every
        // change while it is false; this first call draws the state that is current at this
        // moment.
        detailsLoaded = true;
        onDetailStateChanged(tile.getTileUuid(), tileDetailStateManager.getDetailState(), tileDetailStateManager.getTileState());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before anything below or in later callbacks reads the injected
        // managers and clients.
        getAppComponent().inject(this);
        // Pings the tile until the first RSSI reading arrives
        connectionPingRunnable = new Runnable() {
            @Override
            public void run() {
                pingTile();
                // Reposts itself every 1500 ms with no end condition of its own, so the loop stops
                // only when showFirstRssi or onPause removes it from the handler.
                handler.postDelayed(this, 1500);
            }
        };
    }

    @Override
    protected void setupViews() {
        if (tile == null) return;

        // Takes a snapshot of linearMain's constraints as they are now; every later ratio change
        // is applied on top of this snapshot.
        mainConstraintSet.clone(linearMain);
        volumeTransition.setDuration(100);
        volumeTransition.setInterpolator(new FastOutSlowInInterpolator());

        // Inflated without a parent, so its size and position come only from the RelativeLayout
        // params built below.
        renewalBannerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tile_renewal_banner_small, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.renewal_banner_height));
        // -1 is RelativeLayout.TRUE and pins the banner to the bottom of relativeLayoutBottom.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        relativeLayoutBottom.addView(renewalBannerView, layoutParams);
        // The banner stays hidden until setRenewalBannerClickListener makes it visible.
        renewalBannerView.setVisibility(View.GONE);

        renewalImageView = new ImageView(getActivity());
        renewalImageView.setContentDescription(getString(R.string.replace_your_tile));
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.TOP | Gravity.END;
        final int margin = getActivity().getResources().getDimensionPixelOffset(R.dimen.tile_detail_activation_exclamation_margin);
        // Pushes the icon below the toolbar's height and away from the end edge, so it sits in the
        // top-end corner under the toolbar.
        frameLayoutParams.setMargins(0,getActivity().getResources().getDimensionPixelOffset(R.dimen.toolbar_height),margin,0);
        frameLayoutTop.addView(renewalImageView, frameLayoutParams);
        // Has to run after renewalImageView exists and while tile is known to be non-null, because
        // it dereferences both.
        setupRenewalIcon();

        tileDetailWidget = new TileDetailWidget(imgTileIcon, btnMain, progressBar, brokenCircleView, txtTileName, detailAnimationView,
                tile.getName());
        bottomMarginPx = getResources().getDimensionPixelSize(R.dimen.tile_detail_bottom_meter_margin);
        baseSectionHeight = getResources().getDimensionPixelSize(R.dimen.tile_detail_section_shrink_height);
        ringingExtraHeight = getResources().getDimensionPixelSize(R.dimen.tile_detail_ring_extra_height);
        topMarginPx = getResources().getDimensionPixelSize(R.dimen.tile_detail_top_meter_margin);

        txtLastSeenAgo.startAutoUpdate();
        // The content description is built from the text shown right now, the moment auto-update
        // starts.
        txtLastSeenAgo.setContentDescription(getString(R.string.label_last_seen_with_time, txtLastSeenAgo.getText()));
        brokenCircleView.setEnabled(false);
        volumeControlView.setVolumeControlChangedListener(this);

        // The presenter decides per tile whether the volume selector is available at all; when it
        // is not, the selector is hidden for the life of these views.
        if (!presenter.shouldShowVolume(tile)) {
            volumeControlView.hideVolumeSelector();
        }

        if (proximityMeterConfig.isDebugRssiEnabled()) {
            txtRssi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measurement is restarted only while the presenter is still waiting for its first
        // reading, for example after a pause that stopped it.
        if (presenter.isAwaitingFirstReading()) {
            presenter.startRssiMeasurement(tileUuid);
        }

        registerTileListener(tile);
        startDetailUpdates(tile, tileDetailStateManager);
        // handler.post runs the ping loop once straight away and it then repeats every 1.5 s until
        // the first reading arrives or the fragment pauses.
        if (!presenter.isRssiStartedState()) {
            handler.post(connectionPingRunnable);
        }
        if (tile != null) {
            // Focus mode stays on until onPause calls stopFocusMode.
            bleClient.startFocusMode(tile.getTileUuid(), 3);
            if (tileDetailStateManager != null) {
                // Registers first and then pushes the current state, so changes missed while
                // paused are drawn at once; this does nothing until detailsLoaded is set.
                tileDetailStateManager.addDetailStateListener(this);
                onDetailStateChanged(tile.getTileUuid(), tileDetailStateManager.getDetailState(), tileDetailStateManager.getTileState());
            }
        }
    }

    @Override
    public void onPause() {
        // Undoes what onResume started, in roughly reverse order, before the superclass pause
        // runs.
        bleClient.stopFocusMode();
        presenter.stopRssiMeasurement(tileUuid);
        stopDetailUpdates(tile, tileDetailStateManager);
        // Removing the pending callback ends the ping loop, because the runnable only continues by
        // reposting itself.
        handler.removeCallbacks(connectionPingRunnable);
        if (tileDetailStateManager != null) {
            tileDetailStateManager.removeDetailStateListener(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        unregisterTileListener(tile);
        // Stops the 20 s proximity-parameter loop so it cannot post again after the views are
        // gone.
        handler.removeCallbacks(proximityPollRunnable);
        if (tileDetailStateManager != null) {
            tileDetailStateManager.unregisterFromTiles();
        }
        if (tileDetailWidget != null) {
            tileDetailWidget.stopAnimations();
        }
        super.onDestroyView();
    }

    /**
     * Does nothing until setupViews has created the banner. Level 1 or dead tiles get a red
     * background and level 2 tiles orange; any other tile keeps its current background. The inner
     * button uses the caller's listener, while a tap anywhere on the banner records the tap, logs
     * analytics and opens renewals. The hosting activity must implement SingleTileDetailsDelegate,
     * or the casts throw ClassCastException.
     */
    public void setRenewalBannerClickListener(View.OnClickListener onClickListener) {
        if (renewalBannerView == null || tile == null) return;
        renewalBannerView.setVisibility(View.VISIBLE);
        if (tile.isLevel1Renewal() || tile.isDead()) {
            renewalBannerView.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.red));
        } else if (tile.isLevel2Renewal()) {
            renewalBannerView.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.orange));
        }
        renewalBannerView.findViewById(R.id.btn_tile_renewal).setOnClickListener(onClickListener);
        ViewUtils.addTouchAlphaFeedback(renewalBannerView, 0.5f);
        renewalBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is recorded before the renewal tile IDs are read for the analytics
                // event.
                tilesRenewalDelegate.recordBannerTap();
                String analyticsId = tilesRenewalDelegate.getRenewalTileIds();
                ((SingleTileDetailsDelegate) getActivity()).getAnalyticsDelegate().logRenewalBannerTapped(analyticsId, "tile_detail_screen");
                ((SingleTileDetailsDelegate) getActivity()).launchRenewals();
            }
        });
    }

    public void hideRenewalBanner() {
        if (renewalBannerView == null) return;
        renewalBannerView.setVisibility(View.GONE);
    }

    /**
     * Called from setupViews and again after every detail-state change, so the icon keeps up with
     * the tile's renewal level. Level 1 is checked before level 2. Battery-style drawables replace
     * the exclamation drawables only when the battery-status feature is enabled and the tile
     * answers true to isPismoOrDiablo.
     */
    private void setupRenewalIcon() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SingleTileDetailsDelegate) getActivity()).launchRenewals();
                // Renewals are launched before the analytics call, and the event logged depends on
                // the tile's renewal level at the moment of the tap.
                if (tile.isLevel1Renewal()) {
                    ((SingleTileDetailsDelegate) getActivity()).getAnalyticsDelegate().logLevel1RenewalTapped("tile_detail_screen");
                } else if (tile.isLevel2Renewal()) {
                    ((SingleTileDetailsDelegate) getActivity()).getAnalyticsDelegate().logLevel2RenewalTapped("tile_detail_screen");
                }
            }
        };

        if (tile.isLevel1Renewal()) {
            renewalImageView.setVisibility(View.VISIBLE);
            if (batteryStatusFeatureManager.isEnabled() && tile.isPismoOrDiablo()) {
                renewalImageView.setImageResource(R.drawable.ic_battery_critical_popup);
            } else {
                renewalImageView.setImageResource(R.drawable.ic_exclamation_red_circle);
            }
        } else if (tile.isLevel2Renewal()) {
            renewalImageView.setVisibility(View.VISIBLE);
            if (batteryStatusFeatureManager.isEnabled() && tile.isPismoOrDiablo()) {
                renewalImageView.setImageResource(R.drawable.ic_battery_low_popup);
            } else {
                renewalImageView.setImageResource(R.drawable.ic_exclamation_orange_circle);
            }
        } else {
            renewalImageView.setVisibility(View.GONE);
        }
        // Passing null removes any earlier listener, so a tile that is no longer a renewal tile
        // stops reacting to taps.
        renewalImageView.setOnClickListener(RenewalTileUtil.isRenewalTile(tile) ? onClickListener : null);
    }

    /**
     * The inherited isRinging flag picks the branch. While ringing, the tap sends RSSI analytics,
     * locks and hides the volume control and hands off to the song prompt. Otherwise it rings with
     * the given command and shows the control preset to it. Example: tapping the main button on a
     * connected, silent tile calls ringTile(tile, "LOUD"), shows the control set to "LOUD" and
     * enters the loading state. A tile not connected directly or through others gets a connection
     * request instead.
     */
    private void sendRingCommand(String command) {
        if (tile.isConnected() || tileDetailStateManager.isConnectedToOthers()) {
            if (isRinging) {
                presenter.sendRssiAnalytics(tile);
                volumeControlView.setVolumeControlEnabled(false);
                hideVolumeControl();
                presenter.handleSongPrompt(tile);
            } else {
                presenter.ringTile(tile, command);
                showVolumeControl();
                volumeControlView.setVolume(command);
                volumeControlView.setVolumeControlEnabled(false);
            }
            // Both branches lock the UI; brokenCircleView is enabled again when
            // updateVolumeControlForState handles the next connected state.
            showLoadingState();
        } else {
            requestConnect();
        }
    }

    @OnClick(R.id.btn_tile_main)
    public void toggleRingOrMarkAsLost() {
        // The main button always sends "LOUD"; whether that rings or stops ringing depends on
        // isRinging inside sendRingCommand.
        sendRingCommand("LOUD");
    }

    @Override
    public void showSongPrompt() {
        // The first labelled action resumes the presenter through onViewStarted, the tile_info
        // action opens tile info for the current tile, and the third, unlabelled listener calls
        // onViewStopped.
        binaryActionsDialog = new BinaryActionsDialog(getActivity(),
                R.string.bindable_actions_confirmation_title,
                R.string.bindable_actions_confirmation_message,
                R.string.ignore_tile,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onViewStarted();
                    }
                },
                R.string.tile_info,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.showTileInfo(tile);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onViewStopped();
                    }
                });
        binaryActionsDialog.show();
    }

    @Override
    public void showTile(Tile tile) {
        ((SingleTileDetailsDelegate) getActivity()).setTileSharing(tile.getTileUuid(), true);
    }

    @Override
    public void showRingRequested() {
        // The proximity-parameter loop is started only while the first RSSI reading is still
        // pending; handler.post runs it right away and it then repeats every 20 s.
        if (!presenter.isAwaitingFirstReading()) return;
        handler.post(proximityPollRunnable);
    }

    @Override
    public void onRssiStopped() {
        // Only while the first reading is pending: ends the proximity loop and falls back to the
        // low connection-parameter preset.
        if (!presenter.isAwaitingFirstReading()) return;
        handler.removeCallbacks(proximityPollRunnable);
        sendBleCommand("LOW_CONNECTION_PARAMETERS");
    }

    @Override
    public void showFirstRssi() {
        // The first RSSI reading ends the ping loop that onResume started.
        handler.removeCallbacks(connectionPingRunnable);
    }

    @Override
    public void showRatingPrompt() {
        handler.removeCallbacks(proximityPollRunnable);
    }

    private void showVolumeControl() {
        setVolumeControlVisible(true);
    }

    private void hideVolumeControl() {
        setVolumeControlVisible(false);
    }

    /**
     * beginDelayedTransition has to come before the visibility and constraint changes so they
     * animate with volumeTransition. When showing without other connections, the meter appears,
     * the top margin grows and the needed height includes the meter. A new ratio is applied only
     * when the needed height is more than half the measured height. Example: measured 1600 px and
     * needed 900 px gives 900 > 800, so the ratio is 0.5625; with 700 px nothing changes. Hiding
     * always goes back to 0.5.
     */
    private void setVolumeControlVisible(boolean visible) {
        volumeControlShown = visible;
        TransitionManager.beginDelayedTransition(linearMain, volumeTransition);
        if (visible) {
            volumeControlView.setVisibility(View.VISIBLE);
            int newHeight;
            if (!tileDetailStateManager.isConnectedToOthers()) {
                proximityMeterView.showMeter(presenter.getRssi());
                setTopMargin(getResources().getDimensionPixelSize(R.dimen.tile_detail_ring_extra_height));
                newHeight = computeLayoutHeight(true);
            } else {
                newHeight = computeLayoutHeight(false);
            }
            // getHeight returns the laid-out height, so this depends on linearMain having been
            // laid out already.
            int measuredHeight = linearMain.getHeight();
            if (newHeight > measuredHeight / 2) {
                float percent = (float) newHeight / (float) measuredHeight;
                mainConstraintSet.b(R.id.linear_layout_container, percent);
                mainConstraintSet.applyTo(linearMain);
            }
        } else {
            volumeControlView.setVisibility(View.GONE);
            if (proximityMeterView.isMeterShowing()) {
                proximityMeterView.hideMeter();
                // The margin is reset only when the meter was showing, which undoes the extra top
                // margin added when it was shown.
                setTopMargin(0);
            }
            mainConstraintSet.b(R.id.linear_layout_container, 0.5f);
            mainConstraintSet.applyTo(linearMain);
        }
    }

    // Height of the top section's content, including the proximity meter when it is shown
    private int computeLayoutHeight(boolean isMeterPresent) {
        // Uses the current laid-out heights of the views, so it is only meaningful after layout.
        // With the meter, ringingExtraHeight is added on top of baseSectionHeight; for example 200
        // px and 100 px add 300 px instead of 200 px.
        int total = 0;
        total += baseDetailTopSection.getPaddingTop();
        total += brokenCircleView.getHeight();
        total += bottomMarginPx;
        total += txtLocation.getHeight();
        total += txtTileName.getHeight();
        total += txtLastSeenAgo.getHeight();
        total += topMarginPx;
        total += btnMain.getHeight();
        total += baseDetailTopSection.getPaddingBottom();
        if (isMeterPresent) {
            total += baseSectionHeight;
            total += ringingExtraHeight;
        } else {
            total += baseSectionHeight;
        }
        return total;
    }

    /**
     * The new top margin is always bottomMarginPx plus the given amount, so setTopMargin(0)
     * returns to the base spacing; the other margins keep their values, and setLayoutParams
     * triggers a new layout.
     */
    private void setTopMargin(int topMargin) {
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) tileDetailContainer.getLayoutParams();
        itemParams.setMargins(itemParams.leftMargin, bottomMarginPx + topMargin, itemParams.rightMargin, itemParams.bottomMargin);
        tileDetailContainer.setLayoutParams(itemParams);
    }

    @Override
    public void onTileVolumeChanged(String muteType) {
        // The control is locked, the animation stopped and the loading state shown before the
        // volume update is sent, so the user cannot send overlapping changes.
        volumeControlView.setVolumeControlEnabled(false);
        tileDetailWidget.stopRingingAnimation();
        showLoadingState();
        presenter.logTileEvent(tile, muteType);
        ((SingleTileDetailsDelegate) getActivity()).getTilesDelegate().updateVolume(tile.getTileUuid(), muteType);
    }

    /**
     * The control is enabled only in CONNECTED_AND_RINGING or when the tile is connected to
     * others; the shared ringing states enable it only through that second check. In the switch,
     * plain connected states hide the control, ringing states show it and copy the tile's volume
     * into it, waiting states disable the circle, and every other state shows the disconnected
     * look and hides the control.
     */
    private void updateVolumeControlForState(TileDetailState state) {
        if (state == TileDetailState.CONNECTED_AND_RINGING || tileDetailStateManager.isConnectedToOthers()) {
            volumeControlView.setVolumeControlEnabled(true);
        } else {
            volumeControlView.setVolumeControlEnabled(false);
        }
        switch (state) {
            case CONNECTED:
            case CONNECTED_SHAREE:
            case CONNECTED_SHARER:
            case CONNECTED_OTHER:
                txtLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_grey_two));
                brokenCircleView.setEnabled(true);
                presenter.resumeMeasuringUi();
                if (volumeControlShown) {
                    hideVolumeControl();
                }
                break;
            case CONNECTED_AND_RINGING:
            case CONNECTED_SHAREE_AND_RINGING:
            case CONNECTED_SHARER_AND_RINGING:
            case CONNECTED_OTHER_AND_RINGING:
                txtLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_grey_two));
                brokenCircleView.setEnabled(true);
                presenter.resumeMeasuringUi();
                if (!volumeControlShown) {
                    showVolumeControl();
                }
                volumeControlView.setVolume(tile.getVolume());
                break;
            case WAITING_RING_CMD_RESPONSE:
            case CONNECTED_OTHER_AND_WAITING:
            case CONNECTED_SHARER_AND_WAITING:
            case CONNECTED_SHAREE_AND_WAITING:
                brokenCircleView.setEnabled(false);
                presenter.resumeMeasuringUi();
                txtLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_grey_two));
                break;
            default:
                showDisconnectedState();
                if (volumeControlShown) {
                    hideVolumeControl();
                }
                break;
        }
    }

    /**
     * Dims the location text, disables the circle and resets the presenter's measuring UI, which
     * is what every state outside the connected families gets.
     */
    private void showDisconnectedState() {
        txtLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.meteorite));
        brokenCircleView.setEnabled(false);
        presenter.resetMeasuringUi();
    }

    @OnClick(R.id.brokenCircleView)
    public void toggleProximitySegments() {
        sendRingCommand("MUTE");
    }

    // Keeps the proximity meter connection parameters applied while the meter is in use
    private Runnable proximityPollRunnable = new Runnable() {
        @Override
        public void run() {
            sendBleCommand("PROXIMITY_METER_CONNECTION_PARAMETERS");
            // Reposts every 20 000 ms until it is removed by onRssiStopped, showRatingPrompt or
            // onDestroyView.
            handler.postDelayed(this, 20000L);
        }
    };

    /**
     * Clears the button label and disables it while the progress bar shows, and locks the circle
     * so no second command goes out.
     */
    private void showLoadingState() {
        btnMain.setText("");
        btnMain.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        brokenCircleView.setEnabled(false);
    }

    private void requestConnect() {
        // Asks the presenter to update the tile state with true; the retry span makes the same
        // call with false.
        presenter.updateTileState(tile, true);
    }

    /**
     * Attached to the "tap to retry" part of the info text in both lost states.
     */
    private ClickableSpan retryClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            presenter.updateTileState(tile, false);
        }
    };

    @Override
    public void showError() {
        // The toast needs the activity, which is not available while the fragment is detached, so
        // the message is dropped then.
        if (isAdded()) {
            Toast toast = Toast.makeText(getActivity(), R.string.action_sent_error, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void showTimeout() {
        if (isAdded()) {
            Toast toast = Toast.makeText(getActivity(), R.string.action_sent_timeout, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void pingTile() {
        // Skips the read while the tile is disconnected or the fragment is detached, but the ping
        // loop still reposts itself, so reads start once the tile connects.
        if (tile == null || !tile.isConnected() || !isAdded()) return;
        bleClient.readRssi(tile.getTileUuid());
    }

    @Override
    public void showMeasuring() {
        if (tile == null || !tile.isConnected() || !isAdded()) return;
        bleClient.startRssiUpdates(tile.getTileUuid(), 5);
    }

    private void sendBleCommand(String connectionParams) {
        // The argument is the name of a connection-parameter preset, such as the low or
        // proximity-meter presets used above; nothing is sent while disconnected or detached.
        if (tile == null || !tile.isConnected() || !isAdded()) return;
        bleClient.setConnectionParameters(tile.getTileUuid(), connectionParams);
    }

    @Override
    public void hideMeasuring() {
        if (tile == null || !tile.isConnected() || !isAdded()) return;
        bleClient.stopRssiUpdates(tile.getTileUuid());
    }

    @Override
    public void showTileRssi(String tileUuid, int rssi) {
        if (tile == null) return;
        // Passes the raw RSSI and the proximity-meter settings (RSSI range, near and far
        // thresholds, smoothing factor) to BleUtils.estimateBatteryLevel, and the result is used
        // as a proximity estimate.
        int estimatedProximity = BleUtils.estimateBatteryLevel(
                rssi,
                proximityMeterConfig.getMinRssi(),
                proximityMeterConfig.getMaxRssi(),
                proximityMeterConfig.getNearThreshold(),
                proximityMeterConfig.getFarThreshold(),
                proximityMeterConfig.getSmoothingFactor());
        updateSignalStrength(rssi, estimatedProximity);
    }

    private void updateSignalStrength(int rssi, int estimatedProximityPercent) {
        // GeneralUtils.clampMax bounds the estimate with 100 as its upper limit before the
        // presenter receives both the bounded value and the raw RSSI.
        int convertedValue = GeneralUtils.clampMax(estimatedProximityPercent, 100);
        presenter.updateRssi(convertedValue, rssi);
    }

    /* DetailStateListener */

    @Override
    public void onDetailStateChanged(String tileUuid, TileDetailState detailState, TileState state) {
        // Ignored until onDetailsReady has run or while no tile is loaded.
        if (tile == null || !detailsLoaded) return;
        // Replaces the cached tile with the delegate's current copy, so the text below reflects
        // fresh data. The lookup can return null, in which case the cached tile is kept.
        Tile freshTile = ((SingleTileDetailsDelegate) getActivity()).getTilesDelegate().getTileById(tile.getTileUuid());
        if (freshTile != null) {
            tile = freshTile;
        }
        // The volume control is updated before the widget, which gets the refreshed tile's volume.
        updateVolumeControlForState(detailState);
        if (tile != null) {
            tileDetailWidget.setDetailState(detailState, tile.getVolume());
        }
        // The location line is hidden in both far states and shown in every other state.
        if (TileDetailState.OOR_FAR.equals(detailState) || TileDetailState.LOST_FAR.equals(detailState)) {
            txtLocation.setVisibility(View.GONE);
        } else {
            txtLocation.setVisibility(View.VISIBLE);
        }

        // Each connected family (own, sharee, sharer, other) goes through updateStatusForState
        // with its base, waiting and ringing states. Sharee and sharer show the other user's
        // email, the anonymous case shows the other user's UUID, and every non-connected state
        // clears isRinging so the next tap rings instead of stopping.
        switch (detailState) {
            case CONNECTING:
                txtInfo.setVisibility(View.GONE);
                txtLocation.setText(R.string.tile_connecting);
                txtLastSeenAgo.setText(R.string.live_location_updating);
                isRinging = false;
                break;
            case CONNECTED:
            case WAITING_RING_CMD_RESPONSE:
            case CONNECTED_AND_RINGING:
                updateStatusForState(detailState,
                        getString(R.string.current_location),
                        TileDetailState.CONNECTED,
                        TileDetailState.WAITING_RING_CMD_RESPONSE,
                        TileDetailState.CONNECTED_AND_RINGING);
                break;
            case CONNECTED_SHAREE:
            case CONNECTED_SHAREE_AND_RINGING:
            case CONNECTED_SHAREE_AND_WAITING:
                updateStatusForState(detailState,
                        getString(R.string.current_location_shared, tile.getOtherUserEmail()),
                        TileDetailState.CONNECTED_SHAREE,
                        TileDetailState.CONNECTED_SHAREE_AND_WAITING,
                        TileDetailState.CONNECTED_SHAREE_AND_RINGING);
                break;
            case CONNECTED_SHARER:
            case CONNECTED_SHARER_AND_RINGING:
            case CONNECTED_SHARER_AND_WAITING:
                updateStatusForState(detailState,
                        getString(R.string.current_location_shared, tile.getOtherUserEmail()),
                        TileDetailState.CONNECTED_SHARER,
                        TileDetailState.CONNECTED_SHARER_AND_WAITING,
                        TileDetailState.CONNECTED_SHARER_AND_RINGING);
                break;
            case CONNECTED_OTHER:
            case CONNECTED_OTHER_AND_RINGING:
            case CONNECTED_OTHER_AND_WAITING:
                updateStatusForState(detailState,
                        getString(R.string.current_location_shared_anonymously, tile.getOtherUserUuid()),
                        TileDetailState.CONNECTED_OTHER,
                        TileDetailState.CONNECTED_OTHER_AND_WAITING,
                        TileDetailState.CONNECTED_OTHER_AND_RINGING);
                break;
            case NONE:
            case OOR_FAR:
                txtInfo.setVisibility(View.GONE);
                bindTileText(tile, txtLocation);
                bindTileText(tile, txtLastSeenAgo);
                isRinging = false;
                break;
            case OOR_NEARBY:
                txtInfo.setVisibility(View.GONE);
                txtLocation.setText(R.string.tile_nearby);
                bindTileText(tile, txtLastSeenAgo);
                isRinging = false;
                break;
            case LOST_FAR:
                txtInfo.setVisibility(View.VISIBLE);
                bindTileText(tile, txtLocation);
                setClickableInfoText(txtInfo,
                        getString(R.string.no_connection_prompt),
                        getString(R.string.tap_to_retry),
                        retryClickSpan,
                        R.color.watermelon,
                        R.color.meteorite
                );
                bindTileText(tile, txtLastSeenAgo);
                isRinging = false;
                break;
            case LOST_NEARBY:
                txtInfo.setVisibility(View.VISIBLE);
                txtLocation.setText(R.string.tile_nearby);
                setClickableInfoText(txtInfo,
                        getString(R.string.no_connection_prompt),
                        getString(R.string.tap_to_retry),
                        retryClickSpan,
                        R.color.watermelon,
                        R.color.meteorite
                );
                bindTileText(tile, txtLastSeenAgo);
                isRinging = false;
                break;
            case DEAD:
                // INVISIBLE keeps the space these views take up, so the layout does not shift for
                // a dead tile.
                btnMain.setVisibility(View.INVISIBLE);
                txtLastSeenAgo.setVisibility(View.INVISIBLE);
                txtInfo.setVisibility(View.GONE);
                txtLocation.setText(R.string.batteryDead);
                isRinging = false;
                break;
            case DOESNT_EXIST:
                // Finishing the activity and returning skips setupRenewalIcon, since this screen
                // is closing.
                getActivity().finish();
                return;
        }
        // Runs after every state except DOESNT_EXIST, so the renewal icon matches the refreshed
        // tile.
        setupRenewalIcon();
    }

    /**
     * Compares the state with the three targets in order: the first match shows location only, the
     * second shows waiting text, the third marks the tile as ringing. Example:
     * CONNECTED_SHAREE_AND_WAITING matches the second target and goes to showLocationTextOnly. A
     * state that matches none leaves the views as they are.
     */
    private void updateStatusForState(TileDetailState detailState, String string,
                                      TileDetailState targetState1, TileDetailState targetState2, TileDetailState targetState3) {
        if (detailState.equals(targetState1)) {
            showLocation(string);
        } else if (detailState.equals(targetState2)) {
            showLocationTextOnly(string);
        } else if (detailState.equals(targetState3)) {
            showLocationWithFlag(string);
        }
    }

    /**
     * Leaves isRinging as it was and puts the widget into its waiting look while the ring command
     * has not been answered yet.
     */
    private void showLocationTextOnly(String location) {
        txtInfo.setVisibility(View.GONE);
        txtLocation.setText(location);
        txtLastSeenAgo.setText(R.string.tile_updating);
        tileDetailWidget.showWaiting();
    }

    private void showLocation(String location) {
        applyLocationText(location, false);
    }

    private void showLocationWithFlag(String location) {
        applyLocationText(location, true);
    }

    /**
     * isRinging becomes true only for the ringing states, which sends the next sendRingCommand
     * call down its stop-ringing branch.
     */
    private void applyLocationText(String location, boolean ringingFlag) {
        txtInfo.setVisibility(View.GONE);
        txtLocation.setText(location);
        txtLastSeenAgo.setText(R.string.tile_updating);
        isRinging = ringingFlag;
    }

    @Override
    public void showRssi(int rssi, double distance) {
        // Updates happen only while the meter is showing. The meter reads presenter.getRssi()
        // rather than the rssi argument, and the debug label is filled only when debug RSSI is
        // enabled.
        if (proximityMeterView.isMeterShowing()) {
            if (proximityMeterConfig.isDebugRssiEnabled()) {
                String info = "state: " + rssi + "\n" + "rssi: " + Math.round(distance);
                txtRssi.setText(info);
            }
            proximityMeterView.updateMeter(presenter.getRssi());
        }
    }

}
