/*
 * One UWB ranging reading; azimuth and elevation may be absent.
 */
package com.pelsaza.locate

data class UwbData(
  val timestamp: Long,
  val distance: Float,
  val azimuth: Float?,
  val elevation: Float?
)
