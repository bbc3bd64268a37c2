/*
 * Holds UWB availability and angle-support flags; every flag defaults to false.
 */
package com.pelsaza.android.uwb

data class UwbCapabilities(
  val isUwbDeviceAvailable: Boolean = false,
  val isAvailable: Boolean = false,
  val isRangingAvailable: Boolean = false,
  val isAzimuthSupported: Boolean = false,
  val isElevationSupported: Boolean = false
)
