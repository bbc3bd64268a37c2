/*
 * Translates coverage statuses from the v3 API model into the app's Tile.ProtectStatus values,
 * keeping each matching name.
 */
package com.garnoto.tile.lir.data

import com.pelsaza.android.data.table.Tile.ProtectStatus
import com.pelsaza.lib.swagger.lir.v3.models.CoverageStatusDTO.CoverageStatus

class ProtectStatusConverter {
    companion object {
        /**
         * Each of the twelve listed CoverageStatus values maps to the ProtectStatus of the same
         * name; any other value falls through to ProtectStatus.INVALID, so callers get a non-null
         * ProtectStatus either way.
         */
        fun toProtectStatus(value: CoverageStatus): ProtectStatus {
            return when (value) {
                CoverageStatus.SETUP -> ProtectStatus.SETUP
                CoverageStatus.ON -> ProtectStatus.ON
                CoverageStatus.OFF -> ProtectStatus.OFF
                CoverageStatus.ERROR -> ProtectStatus.ERROR
                CoverageStatus.CANCELLED -> ProtectStatus.CANCELLED
                CoverageStatus.PENDING -> ProtectStatus.PENDING
                CoverageStatus.ATTENTION -> ProtectStatus.ATTENTION
                CoverageStatus.INTERMEDIATE -> ProtectStatus.INTERMEDIATE
                CoverageStatus.PROCESSING -> ProtectStatus.PROCESSING
                CoverageStatus.DEAD_TILE -> ProtectStatus.DEAD_TILE
                CoverageStatus.COMPLETED -> ProtectStatus.COMPLETED
                CoverageStatus.COVERAGE_INCOMPLETE -> ProtectStatus.COVERAGE_INCOMPLETE
                else -> ProtectStatus.INVALID
            }
        }
    }
}
