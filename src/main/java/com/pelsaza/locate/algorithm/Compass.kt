/*
 * Bearing angle to the target, paired with the accuracy of that angle.
 */
package com.pelsaza.locate.algorithm

data class Compass(
  val angle: Float,
  val accuracy: Float
)
