package com.pelsaza.core

/**
 * Exception used to report BLE-related issues.
 *
 * @constructor Construct this Exception with a supplied error message
 */
sealed class TileBleException(message: String) : RuntimeException(message) {
  /** Exception used to report that Bluetooth is unavailable */
  data class BluetoothUnavailable(val errMessage: String = "Bluetooth Unavailable") :
      TileBleException(errMessage)

  /** Exception used to report that a requested feature is not supported */
  data class UnsupportedFeature(val errMessage: String) : TileBleException(errMessage)

  /** Exception used to report an error of unknown kind */
  data class UnknownError(val errMessage: String) : TileBleException(errMessage)
}
