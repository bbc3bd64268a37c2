/*
 * Answers connection questions about a device by combining two sources: the BLE status manager for
 * live connection state, and the tiles delegate for in-range, connectable, reconnectable and
 * blocked flags. Each method is a single read with no state of its own.
 */
package com.garnoto.tile.ble.improved;

import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.Lazy;

@Deprecated
public class TileConnectionIntrospector {

    public final BleControlStatusManager bleControlStatusManager;
    /**
     * The tiles delegate is resolved on the first get(), so building this object does not force
     * the delegate to be created.
     */
    public final Lazy<TilesDelegate> tilesDelegateLazy;

    public TileConnectionIntrospector(Lazy<TilesDelegate> tilesDelegateLazy,
                                      BleControlStatusManager bleControlStatusManager) {
        this.tilesDelegateLazy = tilesDelegateLazy;
        this.bleControlStatusManager = bleControlStatusManager;
    }

    public boolean isBleConnected(String str) {
        return bleControlStatusManager.isConnected(str);
    }

    /**
     * A block overrides the connectable flag: the result is true only if the device is connectable
     * and its connection is not blocked.
     */
    public boolean isConnectable(String str) {
        return tilesDelegateLazy.get().isTileConnectable(str) && !tilesDelegateLazy.get().isTileConnectionBlocked(str);
    }

    public boolean isTileInRange(String tileUuid) {
        // A null id returns false without resolving the tiles delegate.
        if (tileUuid == null) {
            return false;
        }
        return tilesDelegateLazy.get().isTileInRange(tileUuid);
    }

    public boolean isReconnectable(String str) {
        // Uses the same rule as isConnectable, applied to the reconnectable flag.
        return tilesDelegateLazy.get().isTileReconnectable(str) && !tilesDelegateLazy.get().isTileConnectionBlocked(str);
    }
}
