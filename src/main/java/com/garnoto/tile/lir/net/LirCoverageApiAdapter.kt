/*
 * Routes coverage calls by node kind. For create and list, it looks the node up in NodeCache. When
 * the node is a group, the adapter builds the signed request itself through the impl's headers
 * helper, endpoint and schedulers. Other node types, and every update, cancel and delete call,
 * pass unchanged to LirCoverageApiImpl. A node id missing from the cache never reaches the
 * network; the caller gets an Observable that errors with LirError.NotFound.
 */
package com.garnoto.tile.lir.net

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Node
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.CoverageRequestDTO
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import retrofit2.Response

class LirCoverageApiAdapter @Inject constructor(val impl: LirCoverageApiImpl, val nodeCache: NodeCache) : LirCoverageApi {

    override fun createCoverage(nodeId: String, shareAllowed: Boolean?, coverageLevel: String,
        description: String?, manufacturerName: String?, model: String?, purchasePrice: Double?,
        serialNumber: String?): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>> {
        val node = nodeCache.findNodeById(nodeId)
        // A cache miss is reported through the returned stream, so the subscriber sees the error
        // instead of this method throwing it.
        if (node == null) return notFoundError(nodeId)

        return when (node.nodeType) {
            Node.NodeType.GROUP -> {
                // with(impl) makes buildRequiredHeaders, endpoint and schedulers resolve on the
                // impl, so group requests are signed and scheduled the same way as the impl's own
                // calls; these members must stay public for this to compile.
                with(impl) {
                    val headers = buildRequiredHeaders("%s/insurance/coverage")
                    // For a group the node id goes into groupUuid, whereas the impl's single-node
                    // path puts it in tileUuid.
                    val request = CoverageRequestDTO(groupUuid = nodeId, manufacturerName = manufacturerName,
                        description = description, purchasePrice = purchasePrice, serialNumber = serialNumber,
                        model = model, shareAllowed = shareAllowed, coverageLevel = coverageLevel)
                    endpoint.value.postCoverage(headers.clientUuid, headers.timestamp,
                        headers.signature, request).subscribeOn(schedulers.io2())
                }
            }
            else -> impl.createCoverage(nodeId, shareAllowed, coverageLevel, description,
                manufacturerName, model, purchasePrice, serialNumber)
        }
    }

    /**
     * Cancel, update and delete need no node lookup and go straight to the impl.
     */
    override fun cancelCoverage(coverageUuid: String): Completable = impl.cancelCoverage(coverageUuid)

    override fun updateCoverage(coverageUuid: String?, isGroup: Boolean, nodeId: String?, shareAllowed: Boolean?,
        coverageLevel: String, description: String?, manufacturerName: String?, model: String?,
        purchasePrice: Double?, serialNumber: String?) =
        impl.updateCoverage(coverageUuid, isGroup, nodeId, shareAllowed, coverageLevel, description,
            manufacturerName, model, purchasePrice, serialNumber)

    override fun deleteCoverage2(coverageUuid: String) = impl.deleteCoverage2(coverageUuid)

    /**
     * If the provided [nodeId] belongs to a [Node.NodeType.GROUP] node, return the coverages of the group;
     * otherwise return the coverages of that single node.
     */
    override fun getCoverageList2(nodeId: String): Observable<Response<ApiCallResponseWithInsuranceCoverageDTOList>> {
        val node = nodeCache.findNodeById(nodeId)
        if (node == null) return notFoundError(nodeId)

        return when (node.nodeType) {
            Node.NodeType.GROUP -> {
                with(impl) {
                    // The group id is part of both the signed url and the request path; for nodeId
                    // "g1" the signed url is the app version followed by
                    // "/insurance/coverage/group/g1".
                    val fields = buildRequiredHeaders("%s/insurance/coverage/group/%s", nodeId)
                    endpoint.value.getCoverageListForGroup(fields.clientUuid, fields.timestamp, fields.signature, nodeId)
                        .subscribeOn(schedulers.io2())
                }
            }
            else -> impl.getCoverageList2(nodeId)
        }
    }
}
