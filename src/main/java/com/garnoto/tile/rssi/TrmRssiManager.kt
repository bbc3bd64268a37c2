/*
 * Keeps per-Tile sets of TRM RSSI listeners and passes feature, RSSI-array and single-RSSI
 * notifications on to them. All map access goes through one lock on the map. Each notify method
 * copies the Tile's set under that lock and calls listeners outside it, so a listener may add or
 * remove itself during a callback. Empty sets are removed on lookup and on removal, and a
 * notification for a Tile with no listeners does nothing.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.toa.ToaSupportedFeature
import com.pelsaza.utils.common.CommonUtils

class TrmRssiManager : TrmRssiDelegate {

    /**
     * Sets are created by CommonUtils.newSynchronizedWeakSet; an empty set is not left in the map
     * after a lookup or a removal.
     */
    private val listenersByTileUuid: HashMap<String, MutableSet<TrmRssiMeasurementListener>> = HashMap()

    override fun notifyFeatureSupported(tileUuid: String, feature: ToaSupportedFeature) {
        // Only the TRM feature is passed on; any other feature is dropped.
        if (ToaSupportedFeature.TRM != feature) {
            return
        }
        for (listener in getListenersCopy(tileUuid) ?: return) {
            listener.onFeatureSupported(tileUuid)
        }
    }

    override fun notifyRssiValues(
        tileUuid: String,
        rssiValues: IntArray
    ) {
        for (listener in getListenersCopy(tileUuid) ?: return) {
            listener.onRssiValues(tileUuid, rssiValues)
        }
    }

    override fun removeMeasurementListener(
        tileUuid: String?,
        listener: TrmRssiMeasurementListener
    ) {
        // A null UUID has no set to remove from, so the call is ignored.
        tileUuid ?: return
        synchronized(listenersByTileUuid) {
            val set = listenersByTileUuid[tileUuid] ?: return
            set.remove(listener)
            if (set.isEmpty()) {
                listenersByTileUuid.remove(tileUuid)

            }
        }
    }

    override fun addMeasurementListener(
        tileUuid: String?,
        listener: TrmRssiMeasurementListener?
    ) {
        // A null UUID or listener is ignored rather than stored.
        tileUuid ?: return
        listener ?: return
        synchronized(listenersByTileUuid) {
            // getListeners also deletes an empty leftover entry, so a fresh set is created in that
            // case.
            var set = getListeners(tileUuid)
            if (set == null) {
                set = CommonUtils.newSynchronizedWeakSet<TrmRssiMeasurementListener>() as MutableSet<TrmRssiMeasurementListener>
                listenersByTileUuid[tileUuid] = set
            }
            set.add(listener)
        }
    }

    override fun notifyRssiMeasured(
        address: String,
        tileUuid: String,
        rssi: Int
    ) {
        // The address argument is not passed on; listeners receive only the UUID and the value.
        for (listener in getListenersCopy(tileUuid) ?: return) {
            listener.onRssiMeasured(tileUuid, rssi)
        }
    }

    private fun getListeners(tileUuid: String): MutableSet<TrmRssiMeasurementListener>? {
        synchronized(listenersByTileUuid) {
            val listeners = listenersByTileUuid[tileUuid]
            // An empty set is treated like a missing one and removed, so callers never receive an
            // empty set.
            return if (listeners == null || listeners.isEmpty()) {
                listenersByTileUuid.remove(tileUuid)
                null
            } else listeners
        }
    }

    private fun getListenersCopy(tileUuid: String): Iterable<TrmRssiMeasurementListener>? {
        synchronized(listenersByTileUuid) {
            val listeners = getListeners(tileUuid)
            // The LinkedHashSet copy keeps the live set's iteration order and lets callers iterate
            // without holding the lock.
            return listeners?.let { LinkedHashSet(it) }
        }
    }
}
