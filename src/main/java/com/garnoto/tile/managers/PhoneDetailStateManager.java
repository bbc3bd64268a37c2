/*
 * Maps one tile's coarse state onto a detail state for screen listeners, and drives the phone-ring
 * interaction delegate as a side effect. Adding or removing a screen listener also registers or
 * unregisters this manager with that delegate. The delegate's onRingingFinished callbacks then
 * re-run the mapping from the current tile state. Each mapping pass checks the tile state, the
 * connection and the delegate's connecting and failed flags in a fixed priority. It then sets the
 * delegate's sound and auto-ring flags, which decide what the delegate's next finder request does.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.PhoneTileInteractionDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

public class PhoneDetailStateManager extends DetailStateManager implements
        DetailStateDelegate, PhoneTileInteractionDelegate.PhoneTileInteractionListener {

    /**
     * Shared with the interaction manager: this class writes its sound and auto-ring flags and
     * reads back its connecting and failed flags.
     */
    private PhoneTileInteractionDelegate tileInteractionDelegate;

    public PhoneDetailStateManager(Context context,
                                   TilesDelegate tilesDelegate,
                                   String tileId,
                                   DateProvider dateProvider,
                                   PersistenceDelegate persistenceDelegate,
                                   PhoneTileInteractionDelegate tileInteractionDelegate,
                                   RemoteControlStateMachineManager remoteControlStateMachineManager,
                                   LocationPersistor locationPersistor,
                                   Handler handler,
                                   TileLocationListeners locationDelegate,
                                   TilesListeners eventDistributor) {
        super(context, tilesDelegate, tileId, dateProvider, persistenceDelegate, remoteControlStateMachineManager, locationPersistor, handler, locationDelegate, eventDistributor);
        this.tileInteractionDelegate = tileInteractionDelegate;
    }

    @Override
    public void addListener(TileStateListener listener) {
        super.addListener(listener);
        // Registers this manager as the delegate's phone tile listener, so connection timeouts and
        // successes call back into onRingingFinished.
        tileInteractionDelegate.addPhoneTileListener(this);
    }

    @Override
    public void removeListener(TileStateListener listener) {
        super.removeListener(listener);
        tileInteractionDelegate.removePhoneTileListener(this);
    }

    @Override
    public void onRingingFinished() {
        // Re-derives the detail state from the inherited current tile state, so a finished or
        // timed-out connection attempt shows up without a new tile event.
        onTileStateChanged(getTileState());
    }

    @Override
    public void onTileStateChanged(TileStateDelegate.TileState tileState) {
        // With no tile id nothing is computed and the previous detail state stays.
        if (!TextUtils.isEmpty(tileId)) {
            Tile tile = tilesDelegate.getTileById(tileId);
            // DOESNT_EXIST and CURRENT_PHONE are decided from the reported state alone, before the
            // looked-up tile is checked, so they apply even when the lookup returns null.
            if (TileStateDelegate.TileState.DOESNT_EXIST.equals(tileState)) {
                setDetailState(TileDetailState.DOESNT_EXIST);
            } else if (TileStateDelegate.TileState.CURRENT_PHONE.equals(tileState)) {
                setDetailState(TileDetailState.CURRENT_PHONE);
                // Turning sound off clears the delegate's active flag, so a later
                // showPhoneTileFinder call does nothing for the current phone.
                tileInteractionDelegate.setSoundEnabled(false);
            } else if (tile == null) {
                setDetailState(TileDetailState.NONE);
            } else if (tile.isConnected() || tile.isAutoRingEnabled()) {
                tileInteractionDelegate.setSoundEnabled(true);
                tileInteractionDelegate.dismissPhoneTileFinder();
                tileInteractionDelegate.stopRinging();
                // Only RINGING sets auto-ring, which makes the delegate's next finder request stop
                // the ring instead of starting one; the three waiting states show a pending
                // command.
                switch (tile.getRingState()) {
                    case RINGING:
                        setDetailState(TileDetailState.CONNECTED_AND_RINGING);
                        tileInteractionDelegate.setAutoRing(true);
                        break;
                    case WAITING_TO_RING:
                    case WAITING_TO_STOP_WAS_NOT_RINGING:
                    case WAITING_TO_STOP_WAS_RINGING:
                        setDetailState(TileDetailState.WAITING_RING_CMD_RESPONSE);
                        tileInteractionDelegate.setAutoRing(false);
                        break;
                    default:
                        setDetailState(TileDetailState.CONNECTED);
                        tileInteractionDelegate.setAutoRing(false);
                        break;
                }
            } else if (tileInteractionDelegate.isRinging()) {
                setDetailState(TileDetailState.CONNECTING);
                tileInteractionDelegate.setSoundEnabled(false);
            } else if (tileInteractionDelegate.isPhoneTileAvailable()) {
                // Set after the delegate's connection timeout; sound stays enabled so a further
                // finder request starts a new attempt.
                setDetailState(TileDetailState.CONNECTING_FAILED);
                tileInteractionDelegate.setSoundEnabled(true);
            } else {
                tileInteractionDelegate.setSoundEnabled(true);
                // Falls back to the location-based states; any tile state other than the three
                // named cases, OOR_FAR_AWAY included, shows OOR_FAR.
                switch (tileState) {
                    case LOST_NEAR:
                        setDetailState(TileDetailState.LOST_NEARBY);
                        break;
                    case LOST_FAR_AWAY:
                        setDetailState(TileDetailState.LOST_FAR);
                        break;
                    case OOR_NEARBY:
                        setDetailState(TileDetailState.OOR_NEARBY);
                        break;
                    case OOR_FAR_AWAY:
                    default:
                        setDetailState(TileDetailState.OOR_FAR);
                        break;
                }
            }
        }
    }

    /**
     * For example, two successive LOST_NEARBY results dispatch once, while two successive LOST_FAR
     * results dispatch twice.
     */
    public void setDetailState(TileDetailState state) {
        // Far states are dispatched again even when unchanged
        if (detailState != state ||
                state == TileDetailState.OOR_FAR ||
                state == TileDetailState.LOST_FAR) {
            detailState = state;
            dispatchDetailState(detailState);
        }
    }
}
