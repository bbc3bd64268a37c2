/*
 * Holds one decoded scan sighting: address, timestamp, hashedId and version are always set, while
 * tileId, counter, txPower, rssi and serviceData may be null. ScanEventBus wraps each in
 * ScanEvent.PrivateId.
 */
package com.pelsaza.android.ble.scan

import com.pelsaza.android.data.table.ConnectionPolicy
import java.util.UUID

public data class PrivateIdScanResult(
  public val macAddress: String,
  public val timestamp: Long,
  public val hashedId: String,
  public val version: Int,
  public val tileId: String?,
  public val counter: Short?,
  public val txPower: Int?,
  public val rssi: Int?,
  public val serviceData: String?,
  public val reverseRingFlag: Boolean,
  public val serviceUuids: List<UUID>,
  public val connectionPolicy: ConnectionPolicy
)
