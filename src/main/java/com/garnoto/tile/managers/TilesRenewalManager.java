package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements TilesRenewalDelegate, holding the node cache and clock passed in at construction.
 */
public class TilesRenewalManager implements TilesRenewalDelegate {

    public final NodeCache nodeCache;
    public final TileClock tileClock;

    public TilesRenewalManager(NodeCache nodeCache, TileClock tileClock) {
        new AtomicBoolean(false);
        this.nodeCache = nodeCache;
        this.tileClock = tileClock;
    }
}
