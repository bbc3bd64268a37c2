/*
 * Maps a tile's overall TileState, connection and ring state, and remote-ring pairing onto a
 * TileDetailState and hands changes to the dispatch methods it inherits. onTileStateChanged
 * applies its checks in a fixed order: a missing tile or DOESNT_EXIST first, then DEAD, then a
 * local connection by ring state, then CONNECTING, then the remote-control view from
 * ConnectedRemotely, and last a fallback from the raw state. updateDetailState stores and
 * dispatches only real changes, except far states, which are re-sent. Headset changes trigger a
 * full recompute through updateState.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.remotering.ConnectedRemotely;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate.TileState;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

public class TileDetailStateManager extends DetailStateManager
        implements HeadsetInUseManager.HeadsetInUseListener, DetailStateDelegate {

    private AuthenticationDelegate authenticationDelegate;

    public TileDetailStateManager(Context context,
                                  TilesDelegate tilesDelegate,
                                  String tileId,
                                  DateProvider dateProvider,
                                  AuthenticationDelegate authenticationDelegate,
                                  PersistenceDelegate persistenceDelegate,
                                  RemoteControlStateMachineManager remoteControlStateMachineManager,
                                  LocationPersistor locationPersistor,
                                  HeadsetInUseManager headsetInUseManager,
                                  Handler mainHandler,
                                  TileLocationListeners tileLocationListeners,
                                  TilesListeners tilesListeners) {
        super(context, tilesDelegate, tileId, dateProvider, persistenceDelegate,
                remoteControlStateMachineManager, locationPersistor, mainHandler, tileLocationListeners,
                tilesListeners);
        this.authenticationDelegate = authenticationDelegate;

        // Registering here ties headset changes to this manager for its whole life, and each
        // change recomputes the state through onHeadsetInUseChanged.
        headsetInUseManager.registerListener(this);
    }

    @Override
    public void onTileStateChanged(TileState newState) {
        if (TextUtils.isEmpty(tileId)) {
            return;
        }

        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile == null || TileState.DOESNT_EXIST.equals(newState)) {
            updateDetailState(TileDetailState.DOESNT_EXIST);
        } else {
            // DEAD is checked before the connection, so a dead tile reports DEAD even while it is
            // connected.
            if (TileState.DEAD.equals(newState)) {
                updateDetailState(DetailStateDelegate.TileDetailState.DEAD);
                return;
            }
            if (tile.isConnected()) {
                Tile.TileRingState tileRingState = tile.getRingState();
                // Any ring state other than STOPPED or RINGING is treated as a pending ring
                // command.
                switch (tileRingState) {
                    case STOPPED:
                        updateDetailState(DetailStateDelegate.TileDetailState.CONNECTED);
                        break;
                    case RINGING:
                        updateDetailState(DetailStateDelegate.TileDetailState.CONNECTED_AND_RINGING);
                        break;
                    default:
                        updateDetailState(TileDetailState.WAITING_RING_CMD_RESPONSE);
                }
            } else if (TileState.CONNECTING.equals(newState)) {
                updateDetailState(TileDetailState.CONNECTING);
            } else {
                // Remote state is used only for paired tiles and only when ConnectedRemotely
                // returns a non-null result. Otherwise the raw state decides.
                if (isRemoteControlPaired(tile)) {
                    ConnectedRemotely state = ConnectedRemotely.create(tile, authenticationDelegate, remoteControlStateMachineManager);
                    if (state != null) {
                        updateDetailState(state.getDetailState(remoteControlStateType));
                    } else {
                        applyFallbackState(newState);
                    }
                } else {
                    applyFallbackState(newState);
                }
            }
        }
    }

    private void applyFallbackState(@NonNull final TileState newTileState) {
        // Unlisted states end up as OOR_FAR. For example LOST_NEAR becomes LOST_NEARBY, while any
        // state without a case here becomes OOR_FAR.
        switch (newTileState) {
            case LOST_FAR_AWAY:
                updateDetailState(DetailStateDelegate.TileDetailState.LOST_FAR);
                break;
            case LOST_NEAR:
                updateDetailState(DetailStateDelegate.TileDetailState.LOST_NEARBY);
                break;
            case OOR_NEARBY:
                updateDetailState(DetailStateDelegate.TileDetailState.OOR_NEARBY);
                break;
            default:
                updateDetailState(DetailStateDelegate.TileDetailState.OOR_FAR);
        }
    }

    public void updateDetailState(TileDetailState detailState) {
        // The flag is set on the enum constant itself, which is a single shared instance, so its
        // value is visible wherever that constant is used. It is true only once lastLocation is
        // known.
        detailState.setInitializedOnce(lastLocation != null);
        if (this.detailState != detailState) {
            this.detailState = detailState;
            dispatchDetailState(detailState);
        } else if (detailState.isOutOfRangeFar() || detailState.isLostFar()) {
            dispatchDetailStateInternal(detailState);
        }
    }

    public boolean isConnectedToOthers() {
        // True only for the six states where the tile is connected through another user, a sharee
        // or a sharer, ringing or not.
        switch (detailState) {
            case CONNECTED_OTHER:
            case CONNECTED_OTHER_AND_RINGING:
            case CONNECTED_SHAREE:
            case CONNECTED_SHAREE_AND_RINGING:
            case CONNECTED_SHARER:
            case CONNECTED_SHARER_AND_RINGING:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onHeadsetInUseChanged() {
        updateState();
    }

}
