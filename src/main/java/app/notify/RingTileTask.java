/*
 * Performs one step of a tile's ring flow on the manager, selected by mode: handing off the tile
 * id, stopping or starting a ring, or resetting to connected. Each state change passes false as
 * the second argument.
 */
package app.notify;

import com.garnoto.tile.managers.RingTileAfterActivationManager;
import com.garnoto.tile.tilestate.TileDetailState;

public final class RingTileTask implements Runnable {
    public final int mode;
    public final RingTileAfterActivationManager manager;

    public RingTileTask(RingTileAfterActivationManager ringTileAfterActivationManager, int i) {
        this.mode = i;
        this.manager = ringTileAfterActivationManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TileDetailState connected = TileDetailState.CONNECTED;
        TileDetailState waitingRingResponse = TileDetailState.WAITING_RING_CMD_RESPONSE;
        int mode = this.mode;
        RingTileAfterActivationManager ringTileAfterActivationManager = this.manager;
        switch (mode) {
            case 0:
                // The id is wrapped in a one-element array because the handler takes an array; a
                // null id means the handler is not called at all.
                String[] tileIds = new String[1];
                String tileId = ringTileAfterActivationManager.tileId;
                if (tileId != null) {
                    tileIds[0] = tileId;
                    ringTileAfterActivationManager.tileIdsHandler.handle(tileIds);
                    return;
                }
                return;
            case 1:
                TileDetailState currentState = ringTileAfterActivationManager.tileDetailState;
                // Only a tile that is connected and ringing gets a stop command, after which the
                // state moves to waiting for the ring response.
                if (currentState == TileDetailState.CONNECTED_AND_RINGING) {
                    ringTileAfterActivationManager.ringDelegate.stopRing(ringTileAfterActivationManager.tileId, false);
                    ringTileAfterActivationManager.updateState(waitingRingResponse, false);
                    return;
                }
                // In any other state the current state is written back unchanged, re-running
                // updateState without issuing a command.
                ringTileAfterActivationManager.updateState(currentState, false);
                return;
            case 2:
                // Mode 2 forces the state to CONNECTED regardless of what it was.
                ringTileAfterActivationManager.updateState(connected, false);
                return;
            // Modes 3 and above land here: a start command is sent only from CONNECTED, mirroring
            // the stop path in mode 1.
            default:
                TileDetailState state = ringTileAfterActivationManager.tileDetailState;
                if (state == connected) {
                    ringTileAfterActivationManager.ringDelegate.startRing(ringTileAfterActivationManager.tileId, false);
                    ringTileAfterActivationManager.updateState(waitingRingResponse, false);
                    return;
                }
                ringTileAfterActivationManager.updateState(state, false);
                return;
        }
    }
}
