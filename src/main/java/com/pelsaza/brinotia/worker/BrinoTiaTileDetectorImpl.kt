package com.pelsaza.brinotia.worker

import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.brinotia.ScanSecureFeatures
import com.pelsaza.brinotia.ScanSecureFeaturesImpl
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable

class BrinoTiaTileDetectorImpl(
    scanClient: ScanClient,
    scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    tileDeviceDb: TileDeviceDb,
    tileDb: TileDb,
    scanSecureFeaturesImpl: ScanSecureFeaturesImpl,
    privateIdFactory: PrivateIdFactory
) : BrinoTiaTileDetector {

    private val scanClient: ScanClient = scanClient
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>> =
        scanEventObservableProvider
    /**
     * Public, like privateIdFactory, because the file-private helpers TileIdsToConnectedDevices
     * and DeviceToTileDetection read it through the detector.
     */
    val tileDeviceDb = tileDeviceDb
    private val tileDb = tileDb
    private val scanSecureFeatures: ScanSecureFeatures = scanSecureFeaturesImpl
    val privateIdFactory = privateIdFactory

}
