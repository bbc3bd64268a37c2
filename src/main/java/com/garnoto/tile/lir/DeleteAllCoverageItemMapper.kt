/*
 * Deletes one coverage entry by its UUID and, once that delete completes, emits a single
 * LirDeleteCoverageResult.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import io.reactivex.Observable

private class DeleteAllCoverageItemMapper(private val manager: LirManagerImpl) : (InsuranceCoverageDTO) -> Observable<LirRequestResult> {
    override fun invoke(dto: InsuranceCoverageDTO): Observable<LirRequestResult> {
        // This runs at invoke time, before the delete is subscribed, so a failed delete still
        // leaves the cache cleared.
        manager.clearCoverageStatusCache()
        val coverageUuid = dto.coverageUuid

        return manager.lirCoverageApi.deleteCoverage(coverageUuid)
                .andThen(Observable.just(LirRequestResult.LirDeleteCoverageResult))
    }
}
