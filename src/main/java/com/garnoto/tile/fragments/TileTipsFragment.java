/*
 * Drives the tip panel of a tile's detail screen, switching between an illustrated tip card and a
 * map card as the tip state changes. TileTipStateManager reports each TipState and TileState pair
 * through onTipStateChanged. That call is posted onto uiHandler, and showTipState then reloads the
 * tile from the host activity. For most states it passes a per-state TipsTransitionListener to the
 * inherited showTip, and that listener's onTransition repaints the card. setupViews builds one
 * looping intro animation that only the NEARBY case starts and the other handled cases cancel.
 * Listener registration follows onResume and onPause, while onDestroyView cancels the animation
 * and cleans up the manager.
 */
package com.garnoto.tile.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.android.gms.maps.MapsInitializer;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.SingleTileDetailsActivity;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.constants.AnalyticConstants;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXHeimdall;
import com.garnoto.tile.lefthomewithoutx.ui.LeftHomeWithoutXActivity;
import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.TileTipStateManager;
import com.garnoto.tile.premium.PremiumModal;
import com.garnoto.tile.replacetile.RenewalTileUtil;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;
import com.garnoto.tile.share.ShareFeatureManager;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.share.TileSubscribersActivity;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.BoseBatteryDrainTipShownToggle;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.PunchThroughView;

import javax.inject.Inject;

/**
 * Registers itself with tileTipStateManager as a tip listener while resumed. The tile, tileUuid,
 * view holders, handler, view stubs and dateProvider it uses come from the superclass chain.
 */
public class TileTipsFragment extends BaseDetailsTipsFragment implements TileStateListener, TipStateDelegate.TipStateListener {

    /**
     * Uses the fully qualified class name, both as the log tag in showMapLocation and as a
     * fragment tag.
     */
    public static final String TAG = TileTipsFragment.class.getName();

    /**
     * All injected fields are filled by getInjector().inject(this) in onCreate and stay null
     * before that. onResume, onPause and onDestroyView still guard tileTipStateManager against
     * null.
     */
    @Inject TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    @Inject GeoUtils geoUtils;
    @Inject PersistenceDelegate persistenceDelegate;
    @Inject GeocoderDelegate geocoderDelegate;
    @Inject TileTipStateManager tileTipStateManager;
    @Inject AuthenticationDelegate authenticationDelegate;
    @Inject TilesListeners tilesListeners;
    /**
     * Receives the tip-state callbacks posted from onTipStateChanged. This is a separate object
     * from the inherited handler, which showTipState uses for its closing relayout post.
     */
    @Inject Handler uiHandler;
    @Inject TileLocationListeners tileLocationListeners;
    @Inject BoseBatteryDrainTipShownToggle boseBatteryDrainTipShownToggle;
    @Inject ShareFeatureManager shareFeatureManager;
    @Inject ShareLaunchHelper shareLaunchHelper;
    @Inject LeftHomeWithoutXEligibleTileProvider leftHomeWithoutXEligibleTileProvider;
    @Inject LeftHomeWithoutXHeimdall leftHomeWithoutXHeimdall;
    @Inject ProductArchetypeDelegate productArchetypeDelegate;

    /**
     * Created lazily by the first showMapLocation call and added as a child fragment. Once it is
     * non-null, later calls skip the add, so only one map fragment is ever attached per instance
     * of this fragment.
     */
    private TileMapViewFragment tileMapViewFragment;
    /**
     * Holds the full looping intro sequence, built in setupViews only when a tile exists. It stays
     * null otherwise and is nulled again in onDestroyView, and while it is null cancelTipAnimation
     * and restartTipAnimation do nothing.
     */
    private AnimatorSet tipAnimatorSet2;
    /**
     * Holds the looping listener attached to tipAnimatorSet2 and is cleared together with it in
     * onDestroyView.
     */
    private Animator.AnimatorListener animatorSetListener;

    /**
     * Passes the uuid through the arguments bundle under "ARG_TILE_UUID" rather than a constructor
     * parameter. The framework restores setArguments bundles when it recreates the fragment, and
     * recreation calls the no-arg constructor.
     */
    public static TileTipsFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        TileTipsFragment fragment = new TileTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any injected field is read; onResume is
        // the first reader.
        getInjector().inject(this);

        // Prepares the Maps SDK classes so the TileMapViewFragment added later by showMapLocation
        // can use them.
        MapsInitializer.initialize(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds this fragment as a tip listener, then starts the inherited listening for the
        // current tile. onPause undoes both steps before calling super.onPause.
        if (tileTipStateManager != null) {
            tileTipStateManager.addTipStateListener(this);
            startListening(tile, tileTipStateManager);
        }
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, so no tip callback is queued for a fragment that is no
        // longer resumed.
        if (tileTipStateManager != null) {
            tileTipStateManager.removeTipStateListener(this);
            stopListening(tile, tileTipStateManager);
        }
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // Cancels first. AnimatorSet.cancel reports onAnimationCancel before onAnimationEnd, so
        // the listener's flag blocks the automatic restart. Nulling the fields afterwards turns
        // later cancel and restart calls into no-ops.
        cancelTipAnimation();
        animatorSetListener = null;
        tipAnimatorSet2 = null;

        if (tileTipStateManager != null) {
            // The manager is cleaned up when the view is torn down, not on every pause.
            tileTipStateManager.cleanUp();
        }

        super.onDestroyView();
    }

    @Override
    protected void setupViews() {
        // A tap on the map overlay casts the host activity to SingleTileDetailsActivity and asks
        // it to share the tile, labelled "tips" and "Detail Screen". Hosting this fragment in any
        // other activity would throw ClassCastException on that tap.
        baseMapViewHolder.viewMapOverlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap can arrive after detachment, so isAdded is checked before getActivity is
                // used. The tile is checked too, because its id is read.
                if (isAdded() && tile != null) {
                    ((SingleTileDetailsActivity) getActivity()).shareTile("tips", "Detail Screen", tile.getId());
                }
            }
        });

        // Without a tile, neither the map fragment nor the intro animation is built, and
        // tipAnimatorSet2 stays null.
        if (tile != null) {
            showMapLocation(tile.getLatitude(), tile.getLongitude(), tile.getAccuracy());

            // Stage 1 is a near-instant reset. Three 1 ms alpha animators run together, snapping
            // circleScale to visible and tipCircle and punchHole to hidden, so every loop starts
            // from the same frame.
            AnimatorSet animatorSet1 = new AnimatorSet();
            // circleScale
            View circleScale = baseImageViewHolder.animatingView.findViewById(R.id.circleScale);
            ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(circleScale, "alpha", 0f, 1f);
            objAnim1.setDuration(1);
            // tipCircle
            View tipCircle = baseImageViewHolder.animatingView.findViewById(R.id.tipCircle);
            ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(tipCircle, "alpha", 1f, 0f);
            objAnim2.setDuration(1);
            // punch hole
            View punchHole = baseImageViewHolder.animatingView.findViewById(R.id.punchHole);
            ObjectAnimator objAnim3 = ObjectAnimator.ofFloat(punchHole, "alpha", 1f, 0f);
            objAnim3.setDuration(1);
            animatorSet1.playTogether(objAnim1, objAnim2, objAnim3);

            // Pulse 1
            AnimatorSet animatorSet2 = new AnimatorSet();
            // The circle and pulse animators are inflated from XML and retargeted onto the views
            // found above. clearAnimation drops any legacy View animation still attached to each
            // target.
            AnimatorSet circleScaleAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.tip_intro_circle_anim);
            circleScale.clearAnimation();
            circleScaleAnim.setTarget(circleScale);
            AnimatorSet tipPulseCircleAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.tip_intro_pulse_anim);
            tipCircle.clearAnimation();
            tipPulseCircleAnim.setTarget(tipCircle);

            // Configures the punch-through overlay with the outside colour resource and a hole
            // radius-to-width ratio of 2 before the hole fades in.
            PunchThroughView punchThroughView = (PunchThroughView) baseImageViewHolder.animatingView.findViewById(R.id.punchThroughView);
            punchThroughView.setOutsideHoleColor(R.color.white_80_transparent);
            punchThroughView.setHoleRadiusWidthRatio(2);

            // The punch hole fades in over tipIntroTime and starts only after tipIntroDelay; both
            // are integer resources read in milliseconds.
            ObjectAnimator objAnim4 = ObjectAnimator.ofFloat(punchHole, "alpha", 0f, 1f);
            objAnim4.setDuration(getResources().getInteger(R.integer.tipIntroTime));
            objAnim4.setStartDelay(getResources().getInteger(R.integer.tipIntroDelay));

            baseImageViewHolder.animatingView.clearAnimation();
            // Stage 2 fades the whole animating layout in from transparent over tipIntroTime.
            ObjectAnimator objAnim5 = ObjectAnimator.ofFloat(baseImageViewHolder.animatingView, "alpha", 0f, 1f);
            objAnim5.setDuration(getResources().getInteger(R.integer.tipIntroTime));

            // Stage 3 plays the circle, pulse and punch-hole animators together, so this stage
            // lasts as long as its longest part.
            animatorSet2.playTogether(circleScaleAnim, tipPulseCircleAnim, objAnim4);

            // Fade out the whole layout after animation is complete
            ObjectAnimator objAnim6 = ObjectAnimator.ofFloat(baseImageViewHolder.animatingView, "alpha", 1f, 0f);
            objAnim6.setDuration(getResources().getInteger(R.integer.tipIntroTime));

            // The stages run in order: reset (about 1 ms), fade in, pulse stage, then fade out.
            // For example, with tipIntroTime 500 and tipIntroDelay 300, the punch-hole part of
            // stage 3 alone takes 800 ms.
            tipAnimatorSet2 = new AnimatorSet();
            tipAnimatorSet2.playSequentially(animatorSet1, objAnim5, animatorSet2, objAnim6);
            // Attaching AnimatorSetListener makes the sequence loop after each natural end.
            // Nothing starts it here; only restartTipAnimation does.
            animatorSetListener = new AnimatorSetListener();
            tipAnimatorSet2.addListener(animatorSetListener);
        }
    }

    @Override
    protected void onLocationPermissionGranted() {
        // Tells the state manager that location is now enabled. Any tip change that follows
        // arrives back through onTipStateChanged.
        tileTipStateManager.setLocationFeatureEnabled(true);
    }


    /**
     * Writes latitude, longitude and accuracy to the verbose log, then adds the map child fragment
     * into frameMap on the first call only. The child fragment receives tileUuid, not the
     * coordinates.
     */
    protected void showMapLocation(double latitude, double longitude, double mapScale) {
        String logMsg = "setMapUi lat=" + latitude + " lon=" + longitude + " accuracy=" + mapScale;
        MasterLog.v(TAG, logMsg);
        if (tileMapViewFragment == null) {
            tileMapViewFragment = TileMapViewFragment.newInstance(tileUuid, false, false, 2131165889);
            // commit only schedules the transaction. The field is already non-null, though, so a
            // second call before the commit runs still will not add another fragment.
            getChildFragmentManager().beginTransaction().add(baseMapViewHolder.frameMap.getId(), tileMapViewFragment, TileMapViewFragment.TAG).commit();
        }
    }

    private void updateLocationInfo(TextView txtLocation, TextView txtStatus) {
        // Delegates to ViewUtils.bindLocationViews. It passes the tile, the signed-in user's uuid,
        // the geocoder and geo helpers, and the current time from dateProvider, and that helper
        // fills the status and location text views.
        ViewUtils.bindLocationViews(tile, persistenceDelegate.getUserUuid(), geocoderDelegate, dateProvider.currentTimeMillis(), txtStatus, txtLocation, geoUtils);
    }

    private void cancelTipAnimation() {
        // Null check covers both cases where no set exists: setupViews ran without a tile, or
        // onDestroyView already dropped the set.
        if (tipAnimatorSet2 != null) {
            tipAnimatorSet2.cancel();
        }
    }

    private void restartTipAnimation() {
        // Makes the animating view visible again, because the other tips set it to GONE. The trace
        // is: cancel sets the listener's flag to true, so onAnimationEnd does not restart; then
        // start fires onAnimationStart, which clears the flag, so the new run loops.
        if (tipAnimatorSet2 != null) {
            baseImageViewHolder.animatingView.setVisibility(View.VISIBLE);
            tipAnimatorSet2.cancel();
            tipAnimatorSet2.start();
        }
    }

        /* TIP MESSAGE TRANSITION */

    @Override
    public void onTipStateChanged(final TipStateDelegate.TipState tipState, final TileStateDelegate.TileState tileState) {
        // The manager may call back on any thread. Posting to uiHandler runs all view changes on
        // that handler's looper, with both states captured as final values.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                showTipState(tipState, tileState);
            }
        });
    }

    private void showTipState(TipStateDelegate.TipState tipState, final TileStateDelegate.TileState tileState) {
        // Drops the update when there is no tile or the fragment is detached, since every branch
        // below touches views or the activity.
        if (tile == null || !isAdded()) {
            return;
        }
        // Assumes the host activity implements SingleTileDetailsDelegate. The tile field is
        // replaced with the current copy for tileUuid, and the click handlers below read that
        // field at tap time.
        final SingleTileDetailsDelegate singleTileDetailsDelegate = (SingleTileDetailsDelegate) getActivity();
        tile = singleTileDetailsDelegate.getTilesDelegate().getTileById(tileUuid);

        // Most cases pass this name to showTip; NO_LOCATION is the one case that passes the tile
        // state's name instead.
        final String tipName = tipState.name();
        // There is no default branch. A tip state without a case leaves the card unchanged and
        // falls through to the relayout post at the end.
        switch (tipState) {
            // Share tip: image card with the shared-tracking text and a subscribers button.
            case SHARE_TILE:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();

                        setTipDrawable(R.drawable.share_tile_alert);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_shared_tracking);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.view_subscribers);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isAdded()) {
                                    // The checks run in order. If a home tile is enabled for this
                                    // tile id, an info dialog is shown. Otherwise a tile that is
                                    // already shared opens its subscribers screen, and an unshared
                                    // tile starts the share flow.
                                    if (leftHomeWithoutXEligibleTileProvider.hasHomeTileEnabled(tile.getId())) {
                                        shareLaunchHelper.createInfoDialog(getContext(), R.string.lhw_home_tile_tip_dialog, R.string.lhw_home_tile_tip_dialog_description).show();
                                    } else {
                                        if (shareLaunchHelper.isTileShared(tile)) {
                                            TileSubscribersActivity.start(getContext(), tileUuid, "detail_screen");
                                        } else {
                                            shareLaunchHelper.launchShare(getContext(), tile);
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
                break;
            case REVERSE_RING:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();

                        // Tiles in product group GEN1 or GEN2 get the reverse-ring art and text.
                        // Any other tile gets the ring-remote illustration and the generic ring
                        // text.
                        if (tile.isInProductGroup("GEN1") || tile.isInProductGroup("GEN2")) {
                        setTipDrawable(R.drawable.reverse_ring_dashboard_alert);
                            baseImageViewHolder.txtInfo.setText(R.string.tip_reverse_ring);
                        } else {
                            setTipDrawable(R.drawable.ring_remote_illustration);
                            baseImageViewHolder.txtInfo.setText(R.string.tip_tile_ring);
                        }
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.learn_more);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap can come long after the tip was drawn, so the tile and
                                // attachment are checked again before the help article is opened
                                // with the tile's archetype code and name.
                                if (tile != null && isAdded()) {
                                    singleTileDetailsDelegate.openHelpArticle(tile.getArchetypeCode(), tile.getName(), "articles/207275277-How-can-I-Find-My-Phone-with-Tile-?app=1", true);
                                }
                            }
                        });
                    }
                });
                break;
            // Shows the retile tip, whose button opens a help article for the tile.
            case GEN_TWO:
                showTip(tipName, new TipsTransitionListener() {
                        @Override
                        public void onTransition() {
                            baseImageViewHolder.show();
                            baseMapViewHolder.hide();
                            baseImageViewHolder.animatingView.setVisibility(View.GONE);
                            baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                            cancelTipAnimation();

                            setTipDrawable(R.drawable.reverse_ring_dashboard_alert);
                            baseImageViewHolder.txtInfo.setText(R.string.tip_retile);
                            baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                            baseImageViewHolder.btnInfo.setText(R.string.learn_more);
                            baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tile != null && isAdded()) {
                                        singleTileDetailsDelegate.openHelpArticle(tile.getArchetypeCode(), tile.getName(), "articles/207834188-How-to-ReTile-?app=1", true);
                                    }
                                }
                            });
                        }
                    });
                break;
            case SMART_ALERTS:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();

                        setTipDrawable(R.drawable.smart_alerts_dashboard_alert);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_smart_alerts);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.get_started);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tile != null && isAdded()) {
                                    // leftHomeWithoutXHeimdall.isAvailableForUser decides the
                                    // target. When it returns true, the button opens
                                    // LeftHomeWithoutXActivity; otherwise it shows the premium
                                    // modal on this fragment's manager.
                                    if (leftHomeWithoutXHeimdall.isAvailableForUser()) {
                                        LeftHomeWithoutXActivity.start(getContext());
                                    } else {
                                        PremiumModal.newInstance("detail_screen").show(getFragmentManager(), PremiumModal.TAG);
                                    }
                                }
                            }
                        });
                    }
                });
                break;
            case HANG_TIGHT:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        // Cancels the loop before hiding the animating view, so a running fade
                        // cannot make it visible again mid-frame.
                        cancelTipAnimation();

                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        setTipDrawable(R.drawable.get_ready_dashboard_alert);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_debouncing);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.more_info);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tile != null && isAdded()) {
                                    singleTileDetailsDelegate.openHelpArticle(tile.getArchetypeCode(), tile.getName(), "articles/204632247-What-do-those-green-circles-mean-?app=1", true);
                                }
                            }
                        });
                    }
                });
                break;
            case CONNECTED_SHAREE:
                // The three connected states differ only in their message, analytic constant and
                // drawable. The sharee text uses the tile and owner names, the sharer text uses
                // the connected sharee's name, and the other-device text uses the connected
                // device's name.
                final String connectedTo = getString(R.string.tip_connected_to_other_support_shared, tile.getName(), tile.getOwnerName());
                showConnectedTip(tipName, tileState, connectedTo, AnalyticConstants.TileTip.SOMEONE_ELSE_CONNECTED, R.drawable.dashboard_other);
                break;
            case CONNECTED_SHARER:
                final String sharerConnectedTo = getString(R.string.tip_connected_to_other_support_shared_tracking, tile.getName(), tile.getConnectedShareeName());
                showConnectedTip(tipName, tileState, sharerConnectedTo, AnalyticConstants.TileTip.SOMEONE_ELSE_CONNECTED, R.drawable.dashboard_other);
                break;
            case CONNECTED_OTHER:
                final String text = getString(R.string.tip_connected_to_other, tile.getName(), tile.getConnectedDeviceName());
                showConnectedTip(tipName, tileState, text, AnalyticConstants.TileTip.OTHER_DEVICE_CONNECTED, R.drawable.bluetooth);
                break;
            case CONNECTED_REMOTELY_AND_RINGING:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        // This case uses setImageResource rather than setTipDrawable, and it hides
                        // the button because the tip has no action.
                        setImageResource(R.drawable.connected_remote_illustration);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_connected_to_remote);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });
                break;
            case CONNECTED_PARTNER:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        // The one image-less connected tip: it shows the map card, hides the image
                        // card and hides the map's info text.
                        baseImageViewHolder.hide();
                        baseMapViewHolder.show();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        baseMapViewHolder.txtMapInfo.setVisibility(View.GONE);
                    }
                });
                break;
            case VOLUME_CONTROL:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        // Volume and proximity tips are text plus image with no action, so the
                        // button is hidden.
                        setImageResource(R.drawable.speaker_volume_dashboard_alert);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_volume_control);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });
                break;
            case PROXIMITY_METER:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        setImageResource(R.drawable.connected_remote_illustration);
                        baseImageViewHolder.txtInfo.setText(R.string.proximity_meter_tip);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });
                break;
            case BOSE_RINGING:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        // The background must be an animation-list drawable; the cast that follows
                        // throws ClassCastException otherwise. Starting it plays the frame
                        // animation behind the tip image.
                        setBackgroundResource(R.drawable.connected_shareables_animation);
                        ((AnimationDrawable) baseImageViewHolder.imgTip.getBackground()).start();
                        baseImageViewHolder.txtInfo.setText(R.string.tip_bose_ring);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });
                break;
            case NEARBY:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        // The nearby tip replaces the static image with the looping intro.
                        // restartTipAnimation cancels again, makes the animating view visible and
                        // starts the sequence.
                        baseImageViewHolder.imgTip.setVisibility(View.GONE);
                        cancelTipAnimation();
                        restartTipAnimation();

                        baseImageViewHolder.txtInfo.setText(R.string.tip_tile_nearby);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.more_info);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tile != null && isAdded()) {
                                    singleTileDetailsDelegate.openHelpArticle(tile.getArchetypeCode(), tile.getName(), "categories/201851757-Need-Help-?app=1", true);
                                }
                            }
                        });
                    }
                });
                break;
            case FAR:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        // Far tip: the map card is shown with its info text visible.
                        baseImageViewHolder.hide();
                        baseMapViewHolder.show();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        baseMapViewHolder.txtMapInfo.setVisibility(View.VISIBLE);
                    }
                });
                // These two calls run in this pass rather than inside the transition listener, so
                // the location text and map fragment are bound as soon as the state arrives.
                updateLocationInfo(baseMapViewHolder.txtLocation, baseMapViewHolder.txtStatus);
                showMapLocation(tile.getLatitude(), tile.getLongitude(), tile.getAccuracy());
                break;
            case NO_LOCATION:
                // Keyed by the tile state's name rather than tipName, unlike the other cases.
                showTip(tileState.name(), new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        setTipDrawable(R.drawable.get_location_dashboard_alert);
                        baseImageViewHolder.txtInfo.setText(R.string.tip_location_off);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setText(R.string.learn_more);
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tile != null && isAdded()) {
                                    singleTileDetailsDelegate.openHelpArticle(tile.getArchetypeCode(), tile.getName(), "articles/201155178-Notify-when-found?app=1", true);
                                }
                            }
                        });
                    }
                });
                break;
            case NEEDS_RENEWAL:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        // The expiry text is formatted with the tile's name, and the button is
                        // hidden.
                        setTipDrawable(R.drawable.go_warning);

                        baseImageViewHolder.txtInfo.setText(getString(R.string.your_has_expired, tile.getName()));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });

                // After the transition is handed to showTip, this looks up SingleTileFragment by
                // its tag in the activity's support fragment manager. The banner listener is
                // installed only when that fragment exists and RenewalTileUtil.canRenew(tile) is
                // true.
                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    final SingleTileFragment singleTileFragment = (SingleTileFragment) getActivity().getSupportFragmentManager().findFragmentByTag(SingleTileFragment.TAG);
                    if (singleTileFragment != null && RenewalTileUtil.canRenew(tile)) {
                        singleTileFragment.setRenewalBannerClickListener(
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        singleTileFragment.hideRenewalBanner();
                                        // Besides hiding the banner, a tap marks the manager as
                                        // having no active plan.
                                        tileTipStateManager.setHasActivePlan(false);
                                    }
                                }
                        );
                    }
                }
                break;
            case DEAD:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        // This case sets the two view stubs directly, image layout visible and map
                        // layout gone, before hiding the map holder. Its banner tap only hides the
                        // banner and does not touch the manager.
                        viewStubBaseImageLayout.setVisibility(View.VISIBLE);
                        viewStubBaseMapLayout.setVisibility(View.GONE);

                        baseMapViewHolder.hide();

                        cancelTipAnimation();
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                        setTipDrawable(R.drawable.go_warning);

                        baseImageViewHolder.txtInfo.setText(getString(R.string.tip_expired_tile, tile.getName()));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                    }
                });

                if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    final SingleTileFragment singleTileFragment = (SingleTileFragment) getActivity().getSupportFragmentManager().findFragmentByTag(SingleTileFragment.TAG);
                    if (singleTileFragment != null && RenewalTileUtil.canRenew(tile)) {
                        singleTileFragment.setRenewalBannerClickListener(
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        singleTileFragment.hideRenewalBanner();
                                    }
                                }
                        );
                    }
                }
                break;
            case PHONE_SERVICES_ERROR:
                // There is no showTip call for this state. Visibility changes at once, and
                // showErrorTip gets the manager's current phone-services error along with the tile
                // state.
                baseImageViewHolder.animatingView.setVisibility(View.GONE);
                baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                showErrorTip(tileTipStateManager.getPhoneServicesError(), tileState);
                cancelTipAnimation();
                break;
            case KEY_SMART:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        // The button is hidden because this connected tip has no action.
                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();

                        setTipDrawable(R.drawable.clip_connected);
                        baseImageViewHolder.txtInfo.setText(R.string.clip_tip_connected);
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                    }
                });
                break;
            case FOSSIL:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.btnInfo.setVisibility(View.VISIBLE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();
                        baseImageViewHolder.btnInfo.setText(R.string.notify_me);
                        setTipDrawable(R.drawable.watch_connected_alert);
                        baseImageViewHolder.txtInfo.setText(getString(R.string.fossil_tip_connected));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));

                        // Resolves the partner app's launch intent once, when the tip is drawn.
                        // The intent is null when no launchable app has that package, and the tap
                        // then opens an in-app web page instead.
                        final Intent fossilIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.fossil.wearables.fossil");
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isAdded()) {
                                    if (fossilIntent == null) {
                                        WebActivity.start(getActivity(), "Northwind Watches", "http://www.northwind-watches.example");
                                    } else {
                                        getActivity().startActivity(fossilIntent);
                                    }
                                }
                            }
                        });
                    }
                });
                break;
            case HERSCHEL:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.btnInfo.setVisibility(View.VISIBLE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();
                        baseImageViewHolder.btnInfo.setText(R.string.shop_fall_collections);
                        setTipDrawable(R.drawable.connected_watch_alert);
                        baseImageViewHolder.txtInfo.setText(getString(R.string.tip_herschel_notify_belong));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                        baseImageViewHolder.btnInfo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isAdded()) {
                                    // The button opens a fixed web page in WebActivity while the
                                    // fragment is still attached.
                                    WebActivity.start(getActivity(), "Contoso Bags", "https://www.contoso-bags.example");
                                }
                            }
                        });
                    }
                });
                break;
            case BOSE_INCREASE_BATTERY_USAGE:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                        // INVISIBLE keeps the image's layout space while hiding it, unlike GONE,
                        // so the text stays in the same position as on other tips.
                        baseImageViewHolder.imgTip.setVisibility(View.INVISIBLE);
                        baseImageViewHolder.txtInfo.setText(getString(R.string.tip_bose_increase_battery_use));
                        cancelTipAnimation();

                        baseImageViewHolder.txtInfo.setText(getString(R.string.tip_bose_increase_battery_use));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                    }
                });
                break;
            case SKULLCANDY:
                showTip(tipName, new TipsTransitionListener() {
                    @Override
                    public void onTransition() {
                        baseImageViewHolder.show();
                        baseMapViewHolder.hide();

                        baseImageViewHolder.animatingView.setVisibility(View.GONE);
                        baseImageViewHolder.btnInfo.setVisibility(View.GONE);
                        baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);

                        cancelTipAnimation();

                        // Text-only notify tip with the no-location artwork and no button.
                        setTipDrawable(R.drawable.no_location_info);
                        baseImageViewHolder.txtInfo.setText(getString(R.string.tip_skullcandy_notify_belong));
                        baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                    }
                });
                break;
        }
        // After the switch, a relayout of txtInfo is queued on the inherited handler, so it runs
        // after the current message. The holder and view are null-checked because they may be gone
        // by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (baseImageViewHolder != null && baseImageViewHolder.txtInfo != null) {
                    baseImageViewHolder.txtInfo.requestLayout();
                }
            }
        });
    }

    /**
     * Shared transition for the connected states: image card, the given drawable and text, and no
     * button. The text and drawable id are final so the anonymous listener can capture them.
     */
    private void showConnectedTip(String tipName, TileStateDelegate.TileState tileState, final String text, AnalyticConstants.TileTip connected, final int resId) {
        showTip(tipName, new TipsTransitionListener() {
            @Override
            public void onTransition() {
                baseImageViewHolder.show();
                baseMapViewHolder.hide();

                cancelTipAnimation();
                baseImageViewHolder.animatingView.setVisibility(View.GONE);
                baseImageViewHolder.imgTip.setVisibility(View.VISIBLE);
                setTipDrawable(resId);
                baseImageViewHolder.txtInfo.setText(text);
                baseImageViewHolder.txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.fontSizeTileCard));
                baseImageViewHolder.btnInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restarts the animation when it ends unless it was cancelled.
     */
    private static class AnimatorSetListener implements Animator.AnimatorListener {
        /**
         * A single flag shared across runs. onAnimationCancel sets it, and onAnimationStart and
         * onAnimationRepeat clear it. The class is static, so it keeps no reference to the
         * fragment.
         */
        private boolean cancelled;

        @Override
        public void onAnimationStart(Animator animation) {
            // Clearing on start lets a set that was cancelled and then started again resume
            // looping.
            cancelled = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // On a natural end the same animator is started again, which gives an endless loop. A
            // cancel reports onAnimationCancel first, so the flag is already true here and the
            // loop stops.
            if (!cancelled) {
                animation.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            cancelled = false;
        }
    }

}
