package com.garnoto.tile.structures;

import android.util.LruCache;

import com.garnoto.tile.utils.BleUtils;

import java.util.UUID;

/**
 * The cache stores device ids that are found during ble scanning, and whether they are a tile or not
 */
public class ScannedDevicesCache {

    private LruCache<String, Boolean> cache;

    /**
     * maxCacheSize counts entries and must be positive, otherwise LruCache throws
     * IllegalArgumentException.
     */
    public ScannedDevicesCache(int maxCacheSize) {
        cache = new LruCache<>(maxCacheSize);
    }

    // Cache operations:

    public boolean isCached(String id) {
        synchronized (this) {
            return cache.get(id) != null;
        }
    }

    public void addDevice(String id, byte[] scanRecord, UUID[] uuids) {
        synchronized (this) {
            // A device is classified only on first sighting. Later scan records for the same id
            // are ignored until the device is evicted or clear() runs.
            if (!isCached(id)) {
                boolean iTile = BleUtils.containsAnyUuid(uuids, scanRecord) || BleUtils.isTileAdvertisement(scanRecord);
                cache.put(id, iTile);
            }
        }
    }

    public boolean isTileCached(String id) {
        synchronized (this) {
            // A missing entry is treated as "not a tile".
            return cache.get(id) != null && cache.get(id);
        }
    }

    /*
     * Common operations:
     */

    public void clear() {
        synchronized (this) {
            cache.evictAll();
        }
    }
}
