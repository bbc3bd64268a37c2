/*
 * Chooses and drives a per-tile variant for remote connections. create picks one of three
 * subclasses from the user's credentials and the tile's sharing flags, and each subclass supplies
 * fixed constants. getDetailState and getTipState then map a remote-control state onto those
 * constants, falling back to the connected value when no state machine manager was supplied.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;
import com.garnoto.tile.tiles.Tile;

public abstract class ConnectedRemotely {

    private final RemoteControlStateMachineManager stateMachineManager;

    public static ConnectedRemotely create(Tile tile, AuthenticationDelegate authenticationDelegate, RemoteControlStateMachineManager stateMachineManager) {
        String userEmail = authenticationDelegate.getUserEmail();
        String authToken = authenticationDelegate.getRefreshToken();
        // True only when the email and refresh token are both non-null, the email equals the
        // tile's other-user email, and the token differs from the tile's other-user device name.
        boolean isTileSharedByOtherUser = userEmail != null
                && userEmail.equals(tile.getOtherUserEmail())
                && authToken != null
                && !authToken.equals(tile.getOtherUserDeviceName());


        // Order matters here. A tile passing the check above becomes ConnectedOther even if find
        // is enabled, and a tile with find enabled that is also shared with others becomes
        // ConnectedSharee, not ConnectedSharer.
        if (isTileSharedByOtherUser) {
            return new ConnectedOther(stateMachineManager);
        } else if (tile.isFindEnabled()) {
            return new ConnectedSharee(stateMachineManager);
        } else if (tile.isSharedWithOthers()) {
            return new ConnectedSharer(stateMachineManager);
        }
        // When none of the three conditions holds, callers get null and must check for it.
        return null;
    }

    ConnectedRemotely(RemoteControlStateMachineManager stateMachineManager) {
        this.stateMachineManager = stateMachineManager;
    }

    public DetailStateDelegate.TileDetailState getDetailState(RemoteControlStateChangedListener.RemoteControlStateType state) {
        return resolveDetailState(getConnectedDetailState(), getRingingDetailState(), getWaitingDetailState(), state);
    }

    private DetailStateDelegate.TileDetailState resolveDetailState(DetailStateDelegate.TileDetailState connectedDetailState,
                                                                   DetailStateDelegate.TileDetailState ringingDetailState,
                                                                   DetailStateDelegate.TileDetailState waitingDetailState,
                                                                   RemoteControlStateChangedListener.RemoteControlStateType state) {
        // The manager field is only null-checked here, since the state tests are static. A null
        // manager therefore forces the connected state.
        if (stateMachineManager != null) {
            // Transition is tested before playing, so a state that satisfies both maps to the
            // waiting state.
            if (RemoteControlStateMachineManager.isPlaybackTransition(state)) {
                return waitingDetailState;
            } else if (RemoteControlStateMachineManager.isPlaying(state)) {
                return ringingDetailState;
            }
            return connectedDetailState;
        }
        return connectedDetailState;
    }

    public TipStateDelegate.TipState getTipState(RemoteControlStateChangedListener.RemoteControlStateType state) {
        return resolveTipState(getConnectedTipState(), state);
    }

    private TipStateDelegate.TipState resolveTipState(TipStateDelegate.TipState connectedTipState, RemoteControlStateChangedListener.RemoteControlStateType state) {
        if (stateMachineManager != null) {
            // Unlike detail states, playing and transition share one ringing tip constant that is
            // common to all subclasses.
            if (RemoteControlStateMachineManager.isPlaying(state) || RemoteControlStateMachineManager.isPlaybackTransition(state)) {
                return TipStateDelegate.TipState.CONNECTED_REMOTELY_AND_RINGING;
            } else {
                return connectedTipState;
            }
        }
        return connectedTipState;
    }

    abstract DetailStateDelegate.TileDetailState getConnectedDetailState();
    abstract DetailStateDelegate.TileDetailState getWaitingDetailState();
    abstract DetailStateDelegate.TileDetailState getRingingDetailState();
    abstract TipStateDelegate.TipState getConnectedTipState();
}
