/*
 * Keeps only the coverage status entries that Tile.ProtectStatus.isRegisteredAlready accepts and
 * drops all the others.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.data.table.Tile

private object RegisteredCoverageFilter : (LirRequestResult.LirPremiumCoverageStatusAllResult) -> Map<String, Tile.ProtectStatus> {
    override fun invoke(result: LirRequestResult.LirPremiumCoverageStatusAllResult): Map<String, Tile.ProtectStatus> {
        return result.coverageStatusMap
                .filterValues { Tile.ProtectStatus.isRegisteredAlready(it) }
    }
}
