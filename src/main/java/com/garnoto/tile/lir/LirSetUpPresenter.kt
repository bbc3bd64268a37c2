/*
 * File-private default coverage level: the current premium subscription level.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.CoverageLevel

private val defaultCoverageLevel: CoverageLevel = CoverageLevel.CURRENT_PREMIUM_SUBSCRIPTION
