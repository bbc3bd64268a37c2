/*
 * Implements LirClaimApi on top of LirClaimEndpoint. Each call first builds a version-prefixed
 * path string from the app version and any id. It then asks NetworkDelegate for signed header
 * fields built from the current clock time, that string and the client UUID. Finally it invokes
 * the matching endpoint method on the io2 scheduler. The headers and timestamp are computed when
 * the method is called, while the HTTP request runs only once the returned Observable is
 * subscribed.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationCreationRequestDTO
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import retrofit2.Response

class LirClaimApiImpl constructor(authenticationDelegate: AuthenticationDelegate,
                                  networkDelegate: NetworkDelegate,
                                  tileClock: TileClock,
                                  private val schedulers: TileSchedulers
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), LirClaimApi {

    /**
     * The endpoint is created through getS3Service on first use, so constructing this class does
     * no network setup. All four methods share that one instance.
     */
    private val endpoint by lazy {
        networkDelegate.getS3Service(LirClaimEndpoint::class.java)
    }

    override fun deleteClaim2(claimId: String?): Observable<Response<Unit>> {
        // This string only feeds createHeaderFields as the signed input; the request URL comes
        // from the endpoint's annotation. With app version "2.1" and claimId "abc" it becomes
        // "2.1/insurance/claim/abc".
        val format = String.format(DELETE_CLAIM_FORMAT, networkDelegate.getAppVersion(), claimId)
        // clientUuid!! throws NullPointerException right here when no client UUID is set, before
        // any Observable is returned.
        val headerFields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), format,
            authenticationDelegate.clientUuid!!)

        return endpoint.deleteClaim(
            clientUuid = headerFields.clientUuid,
            timestamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            claimId = claimId,
        )
            .subscribeOn(schedulers.io2())
    }


    override fun getClaimListForTile(
        nodeId: String,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>> {
        // With app version "2.1" and nodeId "n1", this gives "2.1/insurance/claim/tile/n1", which
        // is signed next.
        val format = String.format(GET_CLAIM_LIST_FORMAT, networkDelegate.getAppVersion(), nodeId)
        val headerFields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), format,
            authenticationDelegate.clientUuid!!)

        return endpoint.getClaimList(
            clientUuid = headerFields.clientUuid,
            timestamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            tileUuid = nodeId,
            lastModifiedTimestamp = 0L,
        )
            .subscribeOn(schedulers.io2())
    }

    override fun submitClaim(
        claimId: String?,
        submissionDate: Long?,
        claimStatus: ClaimApplicationSubmissionRequestDTO.Status?,
        note: String?,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>> {
        // The claimId fills the second %s, for example "2.1/insurance/claim/abc/submit".
        val format = String.format(SUBMIT_CLAIM_FORMAT, networkDelegate.getAppVersion(), claimId)
        val headerFields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), format,
            authenticationDelegate.clientUuid!!)

        // The arguments are positional in the generated model's constructor, in the order date,
        // status, note. Reordering them would silently swap fields of matching type.
        val submissionRequest = ClaimApplicationSubmissionRequestDTO(
            submissionDate,
            claimStatus,
            note
        )

        return endpoint.postClaimSubmit(
            clientUuid = headerFields.clientUuid,
            timestamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            claimUuid = claimId,
            claimDataRequest = submissionRequest,
        )
            .subscribeOn(schedulers.io2())
    }

    override fun createClaim(
        coverageUuid: String,
        autoRenew: Boolean?,
    ): Observable<Response<ApiCallResponseWithInsuranceClaimApplicationDTO>> {
        // CREATE_CLAIM_FORMAT has a single %s for the version. The coverage UUID travels in the
        // body, not the signed path.
        val format = String.format(CREATE_CLAIM_FORMAT, networkDelegate.getAppVersion())
        val headerFields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), format,
            authenticationDelegate.clientUuid!!)

        // The arguments are positional: coverage UUID first, then the auto-renew flag.
        val request = ClaimApplicationCreationRequestDTO(
            coverageUuid,
            autoRenew,
        )

        return endpoint.postClaim(
            clientUuid = headerFields.clientUuid,
            timestamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            claimDataRequest = request,
        )
            .subscribeOn(schedulers.io2())
    }

    /**
     * In each format the first %s is the app version and the second, where present, is an id. The
     * strings are used only for signing, never as request URLs.
     */
    private companion object {
        const val CREATE_CLAIM_FORMAT = "%s/insurance/claim"
        const val GET_CLAIM_LIST_FORMAT = "%s/insurance/claim/tile/%s"
        const val SUBMIT_CLAIM_FORMAT = "%s/insurance/claim/%s/submit"
        const val DELETE_CLAIM_FORMAT = "%s/insurance/claim/%s"
    }
}
