package com.garnoto.tile.lir.data

import androidx.annotation.Keep
import com.garnoto.tile.lir.net.TosOptInStatus

/**
 * The terms of service opt-in of one coverage level, kept in the tile prefs.
 */
@Keep
data class TosStatusInfo(
    val coverageLevel: String,
    val tosType: String?,
    val tosOptInStatus: TosOptInStatus,
)
