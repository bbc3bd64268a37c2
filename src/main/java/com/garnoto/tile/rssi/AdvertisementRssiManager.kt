/*
 * Turns advertisement scan results for one Tile into a smoothed RSSI stream. The Tile's stored MAC
 * address selects matching scan events. Each RSSI is shifted by a per-product transmit power and
 * sampled on a fixed interval. It is then smoothed in linear power rather than decibels, converted
 * back to dB and wrapped as an RssiEvent.
 */
package com.garnoto.tile.rssi

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.Provider
import com.pelsaza.utils.rx.exponentialSmooth
import com.pelsaza.utils.rx.latestOnInterval
import io.reactivex.Observable
import io.reactivex.rxkotlin.flatMapIterable
import java.util.concurrent.TimeUnit

private const val ADJUSTED_TX_POWER = -5

class AdvertisementRssiManager(
  private val nodeCache: NodeCache,
  private val tileDeviceDb: TileDeviceDb,
  private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
  private val tileSchedulers: TileSchedulers
) : AdvertisementRssiDelegate {

  override fun getSmoothRssiObservable(tileId: String): Observable<RssiEvent> {
    // The offset is looked up once when the stream is built, so a product code cached later does
    // not change it. A Tile missing from the cache gives a null code and an offset of 0.
    val txPower = getTxPower(nodeCache.getTileById(tileId)?.productCode)
    return tileDeviceDb.observeMacAddress(tileId)
        .switchMap { macAddress ->
          scanEventObservableProvider.value
              .flatMapIterable()
              .ofType(ScanEvent.MacAddressRssi::class.java)
              .filter { it.macAddress == macAddress }
        }
        //adjust rssi by txPower
        .map { scellEvent ->
          calculateAdjustedRssi(scellEvent.rssi, txPower)
        }
        .latestOnInterval(260, tileSchedulers.computation2(), TimeUnit.MILLISECONDS, 19, -127f)
        .map { rssiDbValue: Float ->
          val rssiNumericValue = Math.pow(10.0, (rssiDbValue / 10).toDouble()).toFloat() // Convert to numeric value
          // Use exponential filter for smoothing
          rssiNumericValue
        }
        .exponentialSmooth(0.30f)
        .map { rssiNumericValue: Float ->
          val rssiDbValue = 10.0f * Math.log10(rssiNumericValue.toDouble()).toFloat()  // Convert to decibel (dB) value
          rssiDbValue
        }
        .map { rssi ->
          RssiEvent(tileId, rssi)
        }
  }

  private fun getTxPower(productCode: String?): Int = when (productCode) {
    in lowTxPowerProductCodes -> -5
    in highTxPowerProductCodes -> 10
    else -> 0
  }

  /**
   * Subtracts the product's transmit power and adds 5. A raw -70 reads -75 for a high-power
   * product, -60 for a low-power one and -65 otherwise.
   */
  private fun calculateAdjustedRssi(rssi: Int, txPower: Int): Float =
      rssi.toFloat() - txPower - ADJUSTED_TX_POWER
}
