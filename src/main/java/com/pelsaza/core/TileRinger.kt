package com.pelsaza.core

/** Ringing capability for Tile device. */
interface TileRinger {
  /**
   * Start ringing the Tile
   *
   * @param tileId the Tile Id that should start ringing
   */
  fun startRinging(tileId: String)

  /**
   * Stop ringing the Tile
   *
   * @param tileId the Tile Id that should stop ringing
   */
  fun stopRinging(tileId: String)
}
