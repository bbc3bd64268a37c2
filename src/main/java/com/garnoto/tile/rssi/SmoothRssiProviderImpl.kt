/*
 * Chooses one RSSI source per tile and smooths it. Non-connectable tiles use advertisement RSSI.
 * When the "trm_disabled" flag is set, the GATT chain is used. Otherwise TRM is used, and an error
 * from it switches to the GATT chain, which in turn falls back to advertisement RSSI. Whichever
 * stream is chosen passes through smoothRssi with a factor read from the feature manager.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.pelsaza.android.log.CrashlyticsLogger
import io.reactivex.Observable
import timber.log.Timber

class SmoothRssiProviderImpl(
    private val advertisementRssiProvider: AdvertisementRssiProvider,
    private val trmRssiProvider: TrmRssiProvider,
    private val gattRssiProvider: GattRssiProvider,
    private val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    private val nonConnectableTileHelper: NonConnectableTileHelper
) : SmoothRssiProvider {

    override fun getConnectedRssiObservable(tileId: String): Observable<SmoothRssiEvent> {
        val rssiObservable = when {
            // This check comes first, so a non-connectable tile gets advertisement RSSI whatever
            // the TRM flag says.
            nonConnectableTileHelper.isNonConnectable(tileId) -> {
                advertisementRssiProvider.getRssiObservable(tileId)
            }
            proximityMeterFeatureManager.getBoolean("trm_disabled") -> {
                getGattRssiObservable(tileId)
            }
            else -> {
                // An error from the TRM stream replaces it with the GATT chain, so a subscriber
                // can pass through up to two fallbacks before reaching advertisement RSSI.
                trmRssiProvider.getRssiObservable(tileId)
                    .onErrorResumeNext { error: Throwable ->
                        Timber.w("TRM RSSI Error. Fallback to GATT RSSI: ${error.localizedMessage}")
                        CrashlyticsLogger.logThrowable(error)
                        getGattRssiObservable(tileId)
                    }
            }
        }

        // The factor is read once for each call, so a changed flag affects only streams created
        // afterwards.
        val smoothedFactor = proximityMeterFeatureManager.getFloat("rssi_smooth_factor")
        return rssiObservable.smoothRssi(smoothedFactor)
    }

    /**
     * Advertisement RSSI takes over only when the GATT stream signals an error.
     */
    fun getGattRssiObservable(tileId: String): Observable<CalibratedRssiEvent> {
        return gattRssiProvider.getRssiObservable(tileId)
            .onErrorResumeNext { error: Throwable ->
                Timber.w("TRM RSSI Error. Fallback to Advertisement RSSI: ${error.localizedMessage}")
                CrashlyticsLogger.logThrowable(error)
                advertisementRssiProvider.getRssiObservable(tileId)
            }
    }
}
