/*
 * Final report: scan count, login state, and detections split into unknown and known.
 */
package com.pelsaza.brinotia.report

data class ScanAndSecureResult(
    val numberOfScans: Int,
    val isLoggedIn: Boolean,
    val unknownTiles: List<TileDetected>,
    val knownTiles: List<TileDetected>
)
