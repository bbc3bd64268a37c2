/*
 * Sealed set of outcomes a LIR request can report. It has a shared Loading, Complete and Error
 * trio plus one case per request kind that carries that request's server model or a local file.
 * Because the class is sealed, a when over it can be exhaustive without an else branch, so a new
 * case makes such whens fail to compile until they handle it.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.net.TosOptInDto
import com.pelsaza.android.data.table.Tile
import com.pelsaza.lib.swagger.lir.v3.models.CoverageStatusDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageEligibilityDTO
import java.io.File

sealed class LirRequestResult {
    //uploadPhoto
    data class UploadPhotoComplete(val file: File) : LirRequestResult()

    //Loading
    object Loading : LirRequestResult()

    //General
    object Complete : LirRequestResult()
    /**
     * Every request kind reports failure through this single case, so the case alone does not say
     * which request failed.
     */
    data class Error(val error: Throwable): LirRequestResult()

    //Coverage
    data class LirCoverageStatusResult(val coverageStatus: Tile.ProtectStatus) : LirRequestResult()

    /**
     * Both of these hold the same model type, and only the case tells a fetched coverage apart
     * from one returned by a submit.
     */
    data class LirCoverageResult(val coverage: InsuranceCoverageDTO) : LirRequestResult()
    data class LirCoverageSubmitResult(val coverage: InsuranceCoverageDTO) : LirRequestResult()

    /**
     * No coverage of the asked level is held for the node.
     */
    object NoCoverageResult : LirRequestResult()

    /**
     * The node's coverage of the asked premium level; actualCoverageUuid names it for updates,
     * submits and full-info lookups.
     */
    data class LirPremiumCoverageResult(val coverage: InsuranceCoverageDTO) : LirRequestResult() {
        /**
         * This is computed from the held coverage on every read, so it always equals
         * coverage.coverageUuid.
         */
        val actualCoverageUuid: String
            get() = coverage.coverageUuid
    }

    //registration form
    data class RegistrationFormUrl(val registrationFormUrl: String) : LirRequestResult()

    // Coverage Status
    data class LirCoverageStatusAllResult(val coverageStatusMap: Map<String, List<CoverageStatusDTO>>) : LirRequestResult()
    /**
     * Both maps are keyed by string. The previous one keeps every status DTO per key, while this
     * one reduces each key to a single Tile.ProtectStatus.
     */
    data class LirPremiumCoverageStatusAllResult(val coverageStatusMap: Map<String, Tile.ProtectStatus>) : LirRequestResult()

    // Delete Coverage
    object LirDeleteCoverageResult : LirRequestResult()

    //Coverage Eligibility
    data class LirCoverageEligibilityResult(val coverageEligibility: InsuranceCoverageEligibilityDTO) : LirRequestResult()

    //TOS Status
    data class TosOptInStatusResult(val tosOptInStatus: TosOptInDto) : LirRequestResult()

    //lir claim
    data class LirClaimResult(val lirClaimApplication: InsuranceClaimApplicationDTO) : LirRequestResult()

    /**
     * Like the coverage pair, this case and LirClaimResult share one model type and differ only by
     * case.
     */
    data class LirClaimSubmitResult(val lirClaimApplication: InsuranceClaimApplicationDTO) : LirRequestResult()
    /**
     * The data-less results are objects, so every use refers to the one shared instance.
     */
    object LirDeleteClaimResult : LirRequestResult()
}
