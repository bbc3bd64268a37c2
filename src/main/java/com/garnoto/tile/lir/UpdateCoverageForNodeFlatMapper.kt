package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.LocalCoverageType
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import io.reactivex.Observable

internal class UpdateCoverageForNodeFlatMapper(
    private val manager: LirManagerImpl,
    private val nodeId: String,
    private val premiumId: String,
    private val planId: String,
    private val currency: String,
    private val price: Double?,
    private val promoCode: String?
) : (Any?) -> Any? {

    /**
     * Sent to the API as its enum name string.
     */
    private val coverageType = LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION

    override fun invoke(value: Any?) =
        if (value is LirRequestResult.LirCoverageResult) {
            val coverageUuid = value.coverage.coverageUuid
            // The second argument is true only when the node is both true-wireless and unassigned;
            // the fourth is always true.
            manager.mapResponseToResult<ApiCallResponseWithInsuranceCoverageDTO>(
                manager.lirCoverageApi.updateCoverage(
                    coverageUuid,
                    manager.isTrueWirelessNode(nodeId) && manager.isNodeUnassigned(nodeId),
                    nodeId,
                    true,
                    coverageType.name,
                    premiumId,
                    planId,
                    currency,
                    price,
                    promoCode
                ),
                mapper = UpdateCoverageMapper)
                .startWith(LirRequestResult.Loading)
        } else {
            // Non-coverage values, including errors or Loading from upstream, pass through
            // unchanged.
            Observable.just(value)
        }
}
