/*
 * Estimated target coordinates with an accuracy value.
 */
package com.pelsaza.locate.algorithm

data class Position(
  val x: Float,
  val y: Float,
  val z: Float,
  val accuracy: Float
) {
  /**
   * Only the first three array entries are read, as x, y and z.
   */
  constructor(values: FloatArray, accuracy: Float) : this(
    values[0], values[1], values[2], accuracy
  )

  fun toArray(): FloatArray {
    return floatArrayOf(x, y, z)
  }
}
