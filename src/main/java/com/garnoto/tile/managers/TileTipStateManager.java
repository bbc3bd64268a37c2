/*
 * Chooses which tip to show for the one tile identified by tileId, based on its state, connection,
 * ring state, product and renewal status. Construction picks a fallback tip once: SMART_ALERTS for
 * a tile eligible for an unfinished left-home setup, otherwise a coin flip between SHARE_TILE and
 * REVERSE_RING. Gen1 or missing tiles get SHARE_TILE. Each onTipTileStateChanged call walks a
 * fixed priority chain and passes the first matching tip to the inherited setTipState. Some
 * branches read the previous tip through getTipState, so the result can depend on earlier calls.
 * setHasActivePlan changes one input of that chain and re-triggers it.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.constants.PartnerConstants;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXHeimdall;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.remotering.ConnectedRemotely;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate.TileState;
import com.garnoto.tile.responsibilities.TipStateDelegate.TipState;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.Tile.TileRingState;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.BoseBatteryDrainTipShownToggle;

import java.util.Random;

public class TileTipStateManager extends PhoneErrorStatesManager {

    private final LeftHomeWithoutXEligibleTileProvider leftHomeEligibleTileProvider;

    private final LeftHomeWithoutXManager leftHomeWithoutXManager;

    private final LeftHomeWithoutXHeimdall leftHomeHeimdall;

    private AuthenticationDelegate authenticationDelegate;

    private ProductArchetypeDelegate productArchetypeDelegate;

    private BoseBatteryDrainTipShownToggle boseBatteryDrainTipToggle;

    /**
     * Set to true in the constructor and changed only by setHasActivePlan. It gates NEEDS_RENEWAL,
     * so a renewal-level tile without an active plan falls through to the location and connection
     * checks.
     */
    private boolean hasActivePlan;

    /**
     * Fallback tip, assigned only during construction and never afterwards. Connected, unshared,
     * non-find-enabled tiles reuse it, so the random pick stays stable for the life of this
     * instance.
     */
    private TipState currentTip;

    public TileTipStateManager(Context context,
                               TilesDelegate tilesDelegate,
                               String tileId,
                               DateProvider clock,
                               AuthenticationDelegate authenticationDelegate,
                               ConnectionChangedListener<BleConnectionChangedListener> bleConnectionDelegate,
                               ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionDelegate,
                               ProductArchetypeDelegate productArchetypeDelegate,
                               PersistenceDelegate persistenceDelegate,
                               RemoteControlStateMachineManager remoteControlStateMachineManager,
                               LocationPersistor locationPersistor,
                               TileLocationListeners tileLocationListeners,
                               TilesListeners tilesListeners,
                               BoseBatteryDrainTipShownToggle boseBatteryDrainTipToggle,
                               LeftHomeWithoutXEligibleTileProvider leftHomeEligibleTileProvider,
                               LeftHomeWithoutXManager leftHomeWithoutXManager,
                               LeftHomeWithoutXHeimdall leftHomeHeimdall) {
        super(context, tilesDelegate, tileId, clock, bleConnectionDelegate, locationConnectionDelegate, persistenceDelegate, remoteControlStateMachineManager, locationPersistor, tileLocationListeners, tilesListeners);

        // Fields must be assigned before initTipState, because pickTipState reads the three
        // left-home collaborators and would otherwise see null.
        this.authenticationDelegate = authenticationDelegate;
        this.boseBatteryDrainTipToggle = boseBatteryDrainTipToggle;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.leftHomeEligibleTileProvider = leftHomeEligibleTileProvider;
        this.leftHomeWithoutXManager = leftHomeWithoutXManager;
        this.leftHomeHeimdall = leftHomeHeimdall;
        hasActivePlan = true;
        initTipState();
    }

    /**
     * A tile that is missing or runs Gen1 firmware always gets SHARE_TILE. Only other tiles go
     * through pickTipState.
     */
    private void initTipState() {
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile != null && !tile.isGen1Firmware()) {
            pickTipState(tile);
        } else {
            currentTip = TipState.SHARE_TILE;
        }
    }

    /**
     * SMART_ALERTS needs all three conditions: the feature is enabled, setup is not completed, and
     * the tile is eligible. Otherwise a new Random makes a 50/50 pick, so two managers for the
     * same tile may hold different fallbacks.
     */
    private void pickTipState(Tile tile) {
        if (leftHomeHeimdall.isFeatureEnabled() && !leftHomeWithoutXManager.isSetupCompleted()
                && leftHomeEligibleTileProvider.isEligibleTile(tile)) {
            currentTip = TipState.SMART_ALERTS;
        } else {
            currentTip = new Random().nextBoolean() ? TipState.SHARE_TILE : TipState.REVERSE_RING;
        }
    }

    /**
     * Stores the flag, then hands the current getTileState() value to updateTileState instead of
     * waiting for the next state change.
     */
    public void setHasActivePlan(boolean hasPlan) {
        hasActivePlan = hasPlan;
        updateTileState(getTileState());
    }

    /**
     * The first matching check decides the tip, in this order: DEAD state, renewal level with an
     * active plan, no valid location, connected, CONNECTING, paired remote control, then NEARBY
     * for LOST_NEAR or OOR_NEARBY and FAR for anything else. For example, a dead tile that also
     * needs renewal shows DEAD. An unknown tile id leaves the tip unchanged.
     */
    @Override
    public void onTipTileStateChanged(TileState newState) {
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile != null) {
            if (TileState.DEAD.equals(newState)) {
                setTipState(TipState.DEAD);
            } else if ((tile.isLevel1Renewal() || tile.isLevel2Renewal()) && hasActivePlan) {
                setTipState(TipState.NEEDS_RENEWAL);
            } else if (!tile.hasValidLocation()) {
                setTipState(TipState.NO_LOCATION);
            } else if (tile.isConnected()) {
                // For a ringing tile, handleRingingTile has already set the tip. Returning here
                // keeps the product checks below from overwriting it.
                if (handleRingingTile(tile)) {
                    return;
                }
                ProductGroup group = productArchetypeDelegate.getProductGroupById(tile.getProduct());
                // Only a known product group with tile_manufactured false takes the partner
                // branch. A null group falls to the shared and find checks further down.
                if (group != null && !group.tile_manufactured) {
                    // Literal product ids are tested before the partnerIds set, so an id matching
                    // both resolves to the earlier tip.
                    if ("KEYSMART1".equals(tile.getProduct())) {
                        setTipState(TipState.KEY_SMART);
                    } else  if ("FOSSIL_WALLET1".equals(tile.getProduct())) {
                        setTipState(TipState.FOSSIL);
                    } else if (PartnerConstants.partnerIds.contains(tile.getProduct())) {
                        setTipState(TipState.HERSCHEL);
                    } else if ("SKC_HESH1".equals(tile.getProduct())) {
                        setTipState(TipState.SKULLCANDY);
                    } else {
                        // The previous tip drives this step. For example, if handleRingingTile set
                        // BOSE_RINGING during a ring, the next connected, non-ringing update of a
                        // Bose tile whose toggle is not shown moves to
                        // BOSE_INCREASE_BATTERY_USAGE.
                        TipState tipState = getTipState();
                        // Once the battery tip is showing, every later connected update keeps it
                        // and calls resetTipShown again.
                        if (TipState.BOSE_INCREASE_BATTERY_USAGE.equals(tipState)) {
                            boseBatteryDrainTipToggle.resetTipShown();
                            setTipState(TipState.BOSE_INCREASE_BATTERY_USAGE);
                        } else if (tile.isBose()
                                && !boseBatteryDrainTipToggle.isTipShown()
                                && (TipState.BOSE_RINGING.equals(tipState)
                                || TipState.PROXIMITY_METER.equals(tipState)
                                || TipState.VOLUME_CONTROL.equals(tipState))) {
                            boseBatteryDrainTipToggle.resetTipShown();
                            setTipState(TipState.BOSE_INCREASE_BATTERY_USAGE);
                        } else if (!tile.isSharedWithOthers() && !tile.isFindEnabled()) {
                            setTipState(TipState.SHARE_TILE);
                        } else {
                            setTipState(TipState.CONNECTED_PARTNER);
                        }
                    }
                } else if (!tile.isSharedWithOthers() && !tile.isFindEnabled()) {
                    // Falls back to the tip fixed at construction: SMART_ALERTS, SHARE_TILE or
                    // REVERSE_RING.
                    setTipState(currentTip);
                } else if (!tile.isGen1Firmware()) {
                    setTipState(TipState.REVERSE_RING);
                } else {
                    setTipState(TipState.GEN_TWO);
                }
            } else if (TileState.CONNECTING.equals(newState)) {
                setTipState(TipState.HANG_TIGHT);
            } else if (isRemoteControlPaired(tile)) {
                ConnectedRemotely connectedRemotely = ConnectedRemotely.create(tile, authenticationDelegate, remoteControlStateMachineManager);

                if (connectedRemotely != null) {
                    setTipState(connectedRemotely.getTipState(remoteControlStateType));
                } else {
                    setTipState(TipState.FAR);
                }
            } else {
                switch (newState) {
                    case LOST_NEAR:
                    case OOR_NEARBY:
                        setTipState(TipState.NEARBY);
                        break;
                    default:
                        setTipState(TipState.FAR);
                        break;
                }
            }
        }
    }

    /**
     * Returns true after setting a tip when the ring state is RINGING, WAITING_TO_CHANGE_VOLUME or
     * CHANGING_VOLUME. It returns false without touching the tip otherwise. The Bose checks come
     * first: a muted Bose tile gets PROXIMITY_METER, and a Bose tile with fewer than 5 recorded
     * prompt launches gets BOSE_RINGING. For example, 4 launches gives BOSE_RINGING but 5 falls
     * through. The remaining cases get VOLUME_CONTROL for SOFT volume and PROXIMITY_METER
     * otherwise.
     */
    private boolean handleRingingTile(Tile tile) {
        TileRingState tileRingState = tile.getRingState();
        if (TileRingState.RINGING.equals(tileRingState)
                || TileRingState.WAITING_TO_CHANGE_VOLUME.equals(tileRingState)
                || TileRingState.CHANGING_VOLUME.equals(tileRingState)) {
            // Read for every ringing tile, though only the Bose branch uses the count.
            int bosePromptAppLaunchesBeforeTip = persistenceDelegate.getBosePromptAppLaunches();
            if (tile.isBose()
                    && "MUTE".equals(tile.getVolume())) {
                setTipState(TipState.PROXIMITY_METER);
            } else if (tile.isBose()
                    && bosePromptAppLaunchesBeforeTip < 5) {
                setTipState(TipState.BOSE_RINGING);
            } else {
                if ("SOFT".equals(tile.getVolume())) {
                    setTipState(TipState.VOLUME_CONTROL);
                } else {
                    setTipState(TipState.PROXIMITY_METER);
                }
            }
            return true;
        }
        return false;
    }
}
