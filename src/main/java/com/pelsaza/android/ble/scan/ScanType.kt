/*
 * Defines the fixed set of scan kinds as parcelable singleton objects, each pairing a label with
 * the ScanResultReceiver that gets its results. Six kinds share BluetoothScanReceiver. Because
 * ScanType is Parcelable, any kind can be put in a Bundle or Intent.
 */
package com.pelsaza.android.ble.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ScanType(
  val label: String,
  val receiver: ScanResultReceiver
) : Parcelable {
  /**
   * String templates and logs show the label, such as "ble_check", instead of the class name.
   */
  override fun toString(): String = label

  @Parcelize
  object Foreground : ScanType(
      label = "foreground",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  @Parcelize
  object Activation : ScanType(
      label = "activation",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  @Parcelize
  object LocationUpdate : ScanType(
      label = "location_update",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  @Parcelize
  object VoiceAssistant : ScanType(
      label = "voice_assistant",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  @Parcelize
  object SmartAlerts : ScanType(
      label = "smart_alerts",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  /**
   * The only kind whose results go to ScanResultReceiver.ScanCallback.
   */
  @Parcelize
  object BleCheck : ScanType(
      label = "ble_check",
      receiver = ScanResultReceiver.ScanCallback
  )

  /**
   * The only kind routed to ReverseRingScanReceiver.
   */
  @Parcelize
  object ReverseRing : ScanType(
      label = "reverse_ring",
      receiver = ScanResultReceiver.ReverseRingScanReceiver
  )

  @Parcelize
  object ScanAndSecure : ScanType(
      label = "scan_and_secure",
      receiver = ScanResultReceiver.BluetoothScanReceiver
  )

  @Parcelize
  object None : ScanType(
      label = "",
      receiver = ScanResultReceiver.None
  )
}
