/*
 * Immutable bundle of UWB session parameters for ranging with one peer address.
 */
package com.pelsaza.android.uwb

import com.pelsaza.utils.kotlin.TileByteArray

data class UwbParams(val peerAddress: Short, val sessionId: Int, val vendorId: Short, val stsIv: TileByteArray, val channel: Int, val preambleIndex: Int)
