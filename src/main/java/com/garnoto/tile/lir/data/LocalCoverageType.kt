package com.garnoto.tile.lir.data

import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO

/**
 * The coverage level a request is about; the same two values as CoverageLevel.
 */
typealias LocalCoverageType = CoverageLevel

/**
 * Whether a coverage level string from the server belongs to the given coverage type: BASE is the
 * basic level only, CURRENT_PREMIUM_SUBSCRIPTION any premium level.
 */
fun isLevelOfCoverageType(level: String, type: LocalCoverageType): Boolean =
    when (type) {
        CoverageLevel.BASE -> level == InsuranceCoverageDTO.Level.BASE.value
        CoverageLevel.CURRENT_PREMIUM_SUBSCRIPTION -> level == InsuranceCoverageDTO.Level.PREMIUM_100.value ||
            level == InsuranceCoverageDTO.Level.PREMIUM_PROTECT_500.value ||
            level == InsuranceCoverageDTO.Level.PREMIUM_PROTECT_1000.value
    }
