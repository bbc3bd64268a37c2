package com.garnoto.tile.lir.data

/**
 * The coverage level a request is about; the same two values as CoverageLevel.
 */
typealias LocalCoverageType = CoverageLevel
