/*
 * Per-frame locate answer; every field except timestamp is optional and defaults to null.
 */
package com.pelsaza.locate.algorithm

data class LocateData(
  val timestamp: Long,
  val compass: Compass? = null,
  val nearby: Boolean? = null,
  val behind: Boolean? = null,
  val anotherFloor: Boolean? = null,
  val position: Position? = null
)
