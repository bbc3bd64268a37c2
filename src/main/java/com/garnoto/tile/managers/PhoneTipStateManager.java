/*
 * Picks the tip from the tile state once PhoneErrorStatesManager's applyTileState has ruled out a
 * phone-services error. It adds no state of its own. Its constructor forwards its arguments,
 * moving persistenceDelegate to the position the parent expects.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

public class PhoneTipStateManager extends PhoneErrorStatesManager {

    public PhoneTipStateManager(Context context,
                                TilesDelegate tilesDelegate,
                                String tileUuid,
                                DateProvider dateProvider,
                                PersistenceDelegate persistenceDelegate,
                                ConnectionChangedListener<BleConnectionChangedListener> bleConnectionListener,
                                ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionListener,
                                RemoteControlStateMachineManager remoteControlStateMachineManager,
                                LocationPersistor locationPersistor,
                                TileLocationListeners locationDelegate,
                                TilesListeners eventDistributor) {

        super(context, tilesDelegate, tileUuid, dateProvider, bleConnectionListener, locationConnectionListener, persistenceDelegate, remoteControlStateMachineManager, locationPersistor, locationDelegate, eventDistributor);
    }

    @Override
    public void onTipTileStateChanged(TileStateDelegate.TileState tileState) {
        // The lookup only guards against an unknown tile; the tile's fields are not read.
        Tile tile = tilesDelegate.getTileById(tileId);

        if (tile != null) {
            // No default branch: DOESNT_EXIST or any other state not listed leaves the current tip
            // unchanged.
            switch (tileState) {
                case CURRENT_PHONE:
                    setTipState(TipState.CURRENT_PHONE);
                    break;
                // CONNECTED maps to RING_OTHER, while CONNECTING is grouped with the out-of-range
                // states under LOST_MODE.
                case CONNECTED:
                    setTipState(TipState.RING_OTHER);
                    break;
                // Both lost states share one tip regardless of distance, as do both out-of-range
                // states.
                case LOST_FAR_AWAY:
                case LOST_NEAR:
                    setTipState(TipState.MAKE_CHANGES_LOST_MODE);
                    break;
                case CONNECTING:
                case OOR_FAR_AWAY:
                case OOR_NEARBY:
                    setTipState(TipState.LOST_MODE);
                    break;
            }
        }
    }
}
