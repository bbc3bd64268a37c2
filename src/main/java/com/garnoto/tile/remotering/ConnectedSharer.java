/*
 * Supplies the CONNECTED_SHARER constants to ConnectedRemotely: the connected, waiting and ringing
 * detail states plus the connected tip state. ConnectedRemotely.create picks this variant when
 * neither earlier test passes but the tile is shared with others, and the ringing tip state comes
 * from the base class.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;

class ConnectedSharer extends ConnectedRemotely {

    ConnectedSharer(RemoteControlStateMachineManager stateMachineManager) {
        super(stateMachineManager);
    }

    @Override
    DetailStateDelegate.TileDetailState getConnectedDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHARER;
    }

    @Override
    DetailStateDelegate.TileDetailState getWaitingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHARER_AND_WAITING;
    }

    @Override
    DetailStateDelegate.TileDetailState getRingingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_SHARER_AND_RINGING;
    }

    @Override
    TipStateDelegate.TipState getConnectedTipState() {
        return TipStateDelegate.TipState.CONNECTED_SHARER;
    }
}
