package com.garnoto.tile.ble

/**
 * Class to define next transaction for application of TOFU package
 *
 * @param tileId is the tileId of the tile that the TOFU is targeted for.
 *
 * @param expectedFwVersion string that contains the expected firmware version of the TOFU target
 *
 * @param fwImageLength Length of the firmware image
 */
data class NextTofuTransaction(val tileId: String, val expectedFwVersion: String, val fwImageLength: Int)
