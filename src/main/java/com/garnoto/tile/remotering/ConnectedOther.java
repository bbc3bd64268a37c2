/*
 * Supplies the CONNECTED_OTHER constants to ConnectedRemotely: the connected, waiting and ringing
 * detail states plus the connected tip state. ConnectedRemotely.create picks this variant when its
 * shared-by-other-user test passes, and the ringing tip state comes from the base class instead.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;

class ConnectedOther extends ConnectedRemotely {

    ConnectedOther(RemoteControlStateMachineManager stateMachineManager) {
        super(stateMachineManager);
    }

    @Override
    DetailStateDelegate.TileDetailState getConnectedDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_OTHER;
    }

    @Override
    DetailStateDelegate.TileDetailState getWaitingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_OTHER_AND_WAITING;
    }

    @Override
    DetailStateDelegate.TileDetailState getRingingDetailState() {
        return DetailStateDelegate.TileDetailState.CONNECTED_OTHER_AND_RINGING;
    }

    @Override
    TipStateDelegate.TipState getConnectedTipState() {
        return TipStateDelegate.TipState.CONNECTED_OTHER;
    }
}
