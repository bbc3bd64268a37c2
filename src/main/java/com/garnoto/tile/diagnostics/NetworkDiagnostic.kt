/*
 * Wire form of one stored diagnostic, sent in the upload request body.
 */
package com.garnoto.tile.diagnostics

import androidx.annotation.Keep

@Keep
data class NetworkDiagnostic(
    val tile_uuid: String,
    val diagnostic: String,
    val timestamp: Long
)
