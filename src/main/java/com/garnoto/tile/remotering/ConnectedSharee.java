/*
 * Supplies the CONNECTED_SHAREE constants to ConnectedRemotely: the connected, waiting and ringing
 * detail states plus the connected tip state. ConnectedRemotely.create picks this variant when the
 * shared-by-other-user test fails and the tile has find enabled, and the ringing tip state comes
 * from the base class.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;

class ConnectedSharee extends ConnectedRemotely {

    ConnectedSharee(RemoteControlStateMachineManager stateMachineManager) {
        super(stateMachineManager);
    }

    @Override
    DetailStateDelegate.TileDetailState getConnectedDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHAREE;
    }

    @Override
    DetailStateDelegate.TileDetailState getWaitingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHAREE_AND_WAITING;
    }

    @Override
    DetailStateDelegate.TileDetailState getRingingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHAREE_AND_RINGING;
    }

    @Override
    TipStateDelegate.TipState getConnectedTipState() {
        return TipStateDelegate.TipState.CONNECTED_SHAREE;
    }
}
