package com.garnoto.tile.trackers

import com.garnoto.tile.ble.TileSeenListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.result.ScanResultListener
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.common.TileHandler
import dagger.Lazy
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Measures, for each connection to a user Tile made after the app was opened, how long it took
 * from the app open to the Tile's advertisement being seen, to the connect attempt, to the
 * connection state change and to the Tile being connected (identified), and sends the
 * APP_DID_ATTEMPT_TO_CONNECT_TO_USER_TILE events through UserTileConnectEventRunnable. Attempts
 * are keyed by MAC address.
 */
class TimeToConnectToUserTileTracker(
    private val dateProvider: TileClock,
    val tilesDelegate: Lazy<TilesDelegate>,
    private val tileHandler: TileHandler,
    private val executor: Executor,
    tileSeenListeners: TileSeenListeners,
    appStateTrackerDelegate: AppStateTrackerDelegate,
    scanResultNotifier: ScanResultNotifier,
    tileDeviceDb: TileDeviceDb
) {

    enum class Outcome {
        SUCCESS,
        FAILURE,
        TIMEOUT
    }

    /**
     * One connect attempt. Each time is in ms since the app was opened; 0 when the step was not
     * reached.
     */
    class RingInfo(val macAddress: String, val connectionRequest: String) {
        var timeAppOpenToAdvertisementSeen: Long = 0L
        var timeAppOpenToTryingToConnect: Long = 0L
        var timeAppOpenToConnected: Long = 0L
        var timeAppOpenToConnectionStateChanged: Long = 0L
        var rssi: Int = 0
        var outcome: Outcome = Outcome.TIMEOUT

        fun outcome(): String = outcome.name.lowercase(Locale.ROOT)
    }

    /**
     * Set by the first successful connection after an app open; failures are counted until then.
     */
    val hasConnected = AtomicBoolean(false)
    var failureCount: Int = 0

    /**
     * Elapsed-realtime ms of the last app open; 0 while the app was not opened yet.
     */
    private var appOpenTime: Long = 0L
    private val advertisementSeen: HashMap<String, Pair<Long, Int>> = hashMapOf()
    private val ringInfos: HashMap<String, RingInfo> = hashMapOf()
    private val timeouts: HashMap<String, Runnable> = hashMapOf()

    init {
        appStateTrackerDelegate.addListener(object : AppStateTracker.AppStateListener {
            override fun onAppStateChanged(appState: AppStateTrackerDelegate.AppStateEnum) {
                onAppOpened()
            }
        }, EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_OPEN))

        scanResultNotifier.addListener(object : ScanResultListener {
            override fun onScanResults(scanResults: ArrayList<TileScanResult>) {
                scanResults.forEach { onAdvertisementSeen(it.address, it.rssi) }
            }

            override fun onScanFailed2(scanType: ScanType, errorCode: Int) {}
        })

        tileSeenListeners.registerListener(object : TileSeenListener {
            override fun onTileSeenWithTimestamp(tileId: String, macAddress: String, timestamp: Long) {
                // TileConnectionTask passes the MAC address first.
                trackConnected(tileId)
            }
        })

        tileDeviceDb.getTileDeviceChangesObservable().subscribe({ tileDevices ->
            tileDevices.forEach { onConnectionStateChanged(it.macAddress, it.connectionState) }
        }, { })
    }

    @Synchronized
    private fun onAppOpened() {
        appOpenTime = dateProvider.elapsedRealtimeMillis()
        hasConnected.set(false)
        failureCount = 0
        advertisementSeen.clear()
    }

    private fun sinceAppOpen(): Long = dateProvider.elapsedRealtimeMillis() - appOpenTime

    /**
     * Only the first sighting after the app open counts.
     */
    @Synchronized
    private fun onAdvertisementSeen(macAddress: String, rssi: Int) {
        if (appOpenTime == 0L || advertisementSeen.containsKey(macAddress)) {
            return
        }
        advertisementSeen[macAddress] = Pair(sinceAppOpen(), rssi)
    }

    /**
     * Starts an attempt when a connection to macAddress is requested. Nothing is tracked before
     * the app was opened, and a second start for an attempt still tracked is ignored.
     */
    @Synchronized
    fun startTracking(macAddress: String, connectionRequest: String) {
        if (appOpenTime == 0L || ringInfos.containsKey(macAddress)) {
            return
        }
        val ringInfo = RingInfo(macAddress, connectionRequest)
        ringInfo.timeAppOpenToTryingToConnect = sinceAppOpen()
        advertisementSeen[macAddress]?.let { (seenTime, rssi) ->
            ringInfo.timeAppOpenToAdvertisementSeen = seenTime
            ringInfo.rssi = rssi
        }
        ringInfos[macAddress] = ringInfo
        timeouts.remove(macAddress)?.let { tileHandler.removeCallbacks(it) }
        timeouts[macAddress] = tileHandler.postDelayed(CONNECT_TIMEOUT_MS) { finish(macAddress, Outcome.TIMEOUT) }
    }

    @Synchronized
    private fun onConnectionStateChanged(macAddress: String, connectionState: ConnectionState?) {
        val ringInfo = ringInfos[macAddress] ?: return
        when (connectionState) {
            ConnectionState.CONNECTED -> if (ringInfo.timeAppOpenToConnectionStateChanged == 0L) {
                ringInfo.timeAppOpenToConnectionStateChanged = sinceAppOpen()
            }
            ConnectionState.DISCONNECTED -> {
                if (ringInfo.timeAppOpenToConnectionStateChanged == 0L) {
                    ringInfo.timeAppOpenToConnectionStateChanged = sinceAppOpen()
                }
                finish(macAddress, Outcome.FAILURE)
            }
            else -> Unit
        }
    }

    @Synchronized
    private fun trackConnected(macAddress: String) {
        val ringInfo = ringInfos[macAddress] ?: return
        ringInfo.timeAppOpenToConnected = sinceAppOpen()
        finish(macAddress, Outcome.SUCCESS)
    }

    @Synchronized
    private fun finish(macAddress: String, outcome: Outcome) {
        timeouts.remove(macAddress)?.let { tileHandler.removeCallbacks(it) }
        val ringInfo = ringInfos.remove(macAddress) ?: return
        ringInfo.outcome = outcome
        executor.execute(UserTileConnectEventRunnable(this, macAddress, ringInfo))
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 60_000L

        @JvmStatic
        fun addRingInfo(dcsEvent: DcsEvent, tile: Tile, ringInfo: RingInfo) {
            dcsEvent.putString("tile_id", tile.id)
            dcsEvent.putString("product_code", tile.productCode)
            dcsEvent.putString("firmware_version", tile.firmwareVersion)
            dcsEvent.putLong("time_app_open_to_advertisement_seen", ringInfo.timeAppOpenToAdvertisementSeen)
            dcsEvent.putLong("time_app_open_to_trying_to_connect", ringInfo.timeAppOpenToTryingToConnect)
            dcsEvent.putLong("time_app_open_to_connected", ringInfo.timeAppOpenToConnected)
            dcsEvent.putLong("time_app_open_to_connection_state_changed", ringInfo.timeAppOpenToConnectionStateChanged)
            dcsEvent.putString("connection_request", ringInfo.connectionRequest)
            dcsEvent.putInt("ui_list_index", tile.uiIndex)
            dcsEvent.putString("outcome", ringInfo.outcome())
            dcsEvent.putInt("rssi", ringInfo.rssi)
        }
    }
}
