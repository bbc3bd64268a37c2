/*
 * Implements LirClaimApi by passing the coverage, submission and status calls straight to
 * LirClaimApiImpl. For the one call it handles itself, it reuses that object's network delegate,
 * clock, authentication delegate, endpoint and schedulers. For claim lists, the node is looked up
 * in NodeCache first, and its type decides the path.
 */
package com.garnoto.tile.lir.net

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import io.reactivex.Observable
import retrofit2.Response

/**
 * Routes claim list requests for group nodes to the group endpoint and delegates everything else
 * to [LirClaimApiImpl].
 */
class LirClaimApiAdapter(
    val lirClaimApiImpl: LirClaimApiImpl,
    val nodeCache: NodeCache
) : LirClaimApi {

    override fun getCoverageClaims(coverageUuid: String?) = lirClaimApiImpl.getCoverageClaims(coverageUuid)

    override fun getClaimsForNode(nodeId: String): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>> {
        // A nodeId that is not in the cache never reaches the network; the result comes from
        // observableForMissingNode instead.
        val node = nodeCache.getNode(nodeId) ?: return observableForMissingNode(nodeId)

        return when (node.nodeType) {
            Node.NodeType.GROUP -> {
                val url = String.format(
                    "%s/insurance/claim/group/%s",
                    lirClaimApiImpl.networkDelegate.getBaseUrl(),
                    nodeId
                )
                // The URL has to be built first, because it is one of the inputs to the signed
                // header fields, along with the current clock time and the client UUID.
                val headerFields: NetworkDelegate.RequiredHeaderFields =
                    lirClaimApiImpl.networkDelegate.getRequiredHeaderFields(
                        lirClaimApiImpl.tileClock.currentTimeMillis(),
                        url,
                        lirClaimApiImpl.authenticationDelegate.clientUuid
                    )
                // Reading lazyEndpoint.value creates the endpoint on first use. The request is
                // then subscribed on the io scheduler rather than on the caller's thread.
                lirClaimApiImpl.lazyEndpoint.value
                    .getClaimListForGroup(
                        headerFields.clientUuid,
                        headerFields.timestamp,
                        headerFields.signature,
                        nodeId,
                        0L
                    )
                    .subscribeOn(lirClaimApiImpl.schedulers.io())
            }
            else -> lirClaimApiImpl.getClaimsForNode(nodeId)
        }
    }

    override fun submitClaimApplication(
        coverageUuid: String?,
        happenedAtTimestamp: Long?,
        status: ClaimApplicationSubmissionRequestDTO.Status?,
        note: String?
    ) = lirClaimApiImpl.submitClaimApplication(coverageUuid, happenedAtTimestamp, status, note)

    override fun updateCoverageStatus(coverageUuid: String, active: Boolean?) =
        lirClaimApiImpl.updateCoverageStatus(coverageUuid, active)
}
