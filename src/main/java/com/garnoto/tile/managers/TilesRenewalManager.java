package com.garnoto.tile.managers;

import com.garnoto.tile.listeners.TilesRenewalUIListener;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements TilesRenewalDelegate, holding the node cache and clock passed in at construction.
 */
public class TilesRenewalManager implements TilesRenewalDelegate {

    public final NodeCache nodeCache;
    public final TileClock tileClock;
    public final TilesRenewalObserver tilesRenewalObserver;

    public TilesRenewalManager(NodeCache nodeCache, TileClock tileClock, TilesRenewalObserver tilesRenewalObserver) {
        new AtomicBoolean(false);
        this.nodeCache = nodeCache;
        this.tileClock = tileClock;
        this.tilesRenewalObserver = tilesRenewalObserver;
    }

    /**
     * A visible tile other than a phone tile whose renewal status is low or dead is due.
     */
    @Override
    public boolean hasTilesToRenew() {
        return countTilesToRenew() > 0;
    }

    private int countTilesToRenew() {
        int count = 0;
        for (Tile tile : nodeCache.getVisibleTiles()) {
            if (!tile.isPhoneTileType() && tile.getRenewalStatus() != null && !Tile.RenewalStatus.HEALTHY.equals(tile.getRenewalStatus())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Tells the observer's renewal listeners how many tiles are due (hasTilesToRenew's test), when
     * any are.
     */
    @Override
    public void refresh() {
        int count = countTilesToRenew();
        if (count > 0) {
            for (Object listener : tilesRenewalObserver.getIterable()) {
                if (listener instanceof TilesRenewalUIListener) {
                    ((TilesRenewalUIListener) listener).showRunningLow(count);
                }
            }
        }
    }

    /**
     * How urgent the renewal banner's message is.
     */
    public enum RenewalBannerLevel {
        ONE_MONTH_WARNING, ONE_WEEK_WARNING, ONE_DAY_WARNING, ALL_OUT_OF_POWER
    }
}
