/*
 * Takes claims and coverages fetched together and finds the first coverage whose level matches the
 * requested coverage type. It then looks for the first claim carrying that coverage's UUID and
 * returns it as LirClaimResult. If no coverage or no claim is found, it returns a NotFound error
 * through the manager's error mapping.
 */
package com.garnoto.tile.lir

import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.lir.data.isCoverageLevel

private class LoadClaimMapper(
    private val manager: LirManagerImpl,
    private val coverageType: LocalCoverageType,
) : (Pair<Array<InsuranceClaimApplicationDTO>, Array<InsuranceCoverageDTO>>) -> LirRequestResult {

    override fun invoke(pair: Pair<Array<InsuranceClaimApplicationDTO>, Array<InsuranceCoverageDTO>>): LirRequestResult {
        val claimApplicationList = pair.first
        val coverageList = pair.second

        // A coverage with a null level never matches. When several coverages match, array order
        // decides which one is used.
        val coverageDto: InsuranceCoverageDTO? = coverageList
            .firstOrNull { it.level?.let { level -> isCoverageLevel(level, coverageType) } ?: false }
        return if (coverageDto != null) {
            val claim = claimApplicationList.firstOrNull {
                it.coverageUuid == coverageDto.coverageUuid
            }
            if (claim != null) {
                LirRequestResult.LirClaimResult(claim)
            } else {
                // This is reached when a matching coverage exists but no claim points at it, and
                // the message names that coverage's UUID.
                val errorMessage = "Coverage not found for ${coverageDto.coverageUuid} "
                LirManagerImpl.getLirErrorMapper(manager, LirError.NotFound(errorMessage))
            }
        } else {
            LirManagerImpl.getLirErrorMapper(manager, LirError.NotFound("Coverage for specified level ($coverageType) not found"))
        }
    }
}
