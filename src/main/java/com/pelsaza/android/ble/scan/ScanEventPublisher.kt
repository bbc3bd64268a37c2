/*
 * Declares one publish method for each ScanEvent subtype, and ScanEventBus implements it. Batch
 * methods take an ArrayList, which ScanEventBus turns into a single list emission. Scan failure
 * and reverse ring each take a single value and are sent as one-element lists.
 */
package com.pelsaza.android.ble.scan

import android.bluetooth.le.ScanResult
import com.pelsaza.android.ble.scan.result.TileScanResult

public interface ScanEventPublisher {

    public fun publishTileTriggers(tileTriggerScanResults: ArrayList<TileTriggerScanResult>)

    public fun publishPrivateIds(privateIdScanResults: ArrayList<PrivateIdScanResult>)

    public fun publishActivations(activations: ArrayList<TileScanResult>)

    public fun publishLegacyTiles(tiles: ArrayList<TileScanResult>)

    public fun publishMacAddressRssis(scanResults: ArrayList<ScanResult>)

    public fun publishScanFailed(errorCode: Int)

    public fun publishJiobits(jiobitScanResults: ArrayList<JiobitScanResult>)

    public fun publishReverseRing(tileScanResult: TileScanResult)
}
