/*
 * Carries a job's tag and extras, both empty by default; defaultParams holds that default.
 */
package com.garnoto.tile.jobmanager

import android.os.Bundle

data class TileJobParams(
    val tag: String = "",
    val extras: Bundle = Bundle()
)

val defaultParams = TileJobParams()
