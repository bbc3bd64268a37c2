/*
 * Performs the signed coverage requests. Each call formats a url from the app version and asks
 * NetworkDelegate for client uuid, timestamp and signature headers for that url. It then calls the
 * matching LirCoverageEndpoint method and subscribes it on schedulers.io2(). Header values are
 * computed when the method is called, not when the returned stream is subscribed, so a stream held
 * back keeps the earlier timestamp. Every call needs authenticationDelegate.clientUuid to be set,
 * or the !! throws before any stream is returned.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.CoverageRequestDTO
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import retrofit2.Response

class LirCoverageApiImpl @Inject constructor(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val schedulers: TileSchedulers
) : ApiBase(authenticationDelegate, networkDelegate, tileClock), LirCoverageApi {

  /**
   * Created on the first endpoint.value read and reused afterwards; the adapter reads it as well.
   */
  val endpoint = lazy { networkDelegate.getS3Service(LirCoverageEndpoint::class.java) }

  override fun createCoverage(
      nodeId: String,
      shareAllowed: Boolean?,
      coverageLevel: String,
      description: String?,
      manufacturerName: String?,
      model: String?,
      purchasePrice: Double?,
      serialNumber: String?
  ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>> {

    val headers = buildRequiredHeaders("%s/insurance/coverage")
    val request = CoverageRequestDTO(tileUuid = nodeId, brand = manufacturerName,
        description = description, estimatedPrice = purchasePrice, estimatedPriceCurrency = serialNumber,
        category = model, tosOptIn = shareAllowed, level = coverageLevel)

    // The returned Observable is cold, so no request is sent until something subscribes.
    return endpoint.value.postCoverage(headers.clientUuid, headers.timestamp, headers.signature, request)
        .subscribeOn(schedulers.io2())
  }

  override fun deleteCoverage2(coverageUuid: String): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>> {
    val url = String.format("%s/insurance/coverage/%s/submit", networkDelegate.getAppVersion(), coverageUuid)
    val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
    return endpoint.value.postCoverageSubmit(fields.clientUuid, fields.timestamp, fields.signature, coverageUuid)
        .subscribeOn(schedulers.io2())
  }

  override fun updateCoverage(
      coverageUuid: String?,
      isGroup: Boolean,
      nodeId: String?,
      shareAllowed: Boolean?,
      coverageLevel: String?,
      description: String?,
      manufacturerName: String?,
      model: String?,
      purchasePrice: Double?,
      serialNumber: String?
  ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>> {

    val headers = buildRequiredHeaders("%s/insurance/coverage")

    // Exactly one of tileUuid and groupUuid carries nodeId, chosen by isGroup; for isGroup = true
    // and nodeId "g1" the body has groupUuid "g1" and tileUuid null.
    val request = CoverageRequestDTO(
        tileUuid = if (isGroup) null else nodeId,
        groupUuid = if (isGroup) nodeId else null,
        brand = manufacturerName,
        description = description,
        estimatedPrice = purchasePrice,
        estimatedPriceCurrency = serialNumber,
        category = model,
        tosOptIn = shareAllowed,
        level = coverageLevel)

    return endpoint.value.putCoverage(headers.clientUuid, headers.timestamp, headers.signature,
        coverageUuid, request).subscribeOn(schedulers.io2())
  }

  override fun getCoverageList2(nodeId: String): Observable<Response<ApiCallResponseWithInsuranceCoverageDTOList>> {
    // nodeId appears in both the signed url and the request path.
    val url = String.format("%s/insurance/coverage/tile/%s", networkDelegate.getAppVersion(), nodeId)
    val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
    return endpoint.value.getCoverageList(fields.clientUuid, fields.timestamp, fields.signature, nodeId)
        .subscribeOn(schedulers.io2())
  }

  override fun cancelCoverage(coverageUuid: String): Completable {
    val url = String.format("%s/insurance/coverage/%s/submit", networkDelegate.getAppVersion(), coverageUuid)
    val fields = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
    return endpoint.value.deleteCoverage(fields.clientUuid, fields.timestamp, fields.signature, coverageUuid)
        .subscribeOn(schedulers.io2())
  }

  /**
   * Used by createCoverage, updateCoverage and the adapter's group calls. The app version fills
   * the first %s and values fill the rest in order, so format needs one more %s than there are
   * values; too few values makes String.format throw MissingFormatArgumentException. With
   * "%s/insurance/coverage/group/%s" and "g1", the signed url is the app version followed by
   * "/insurance/coverage/group/g1".
   */
  fun buildRequiredHeaders(format: String, vararg values: String): NetworkDelegate.RequiredHeaderFields {
    val url = String.format(format, networkDelegate.getAppVersion(), *values)
    return networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, authenticationDelegate.clientUuid!!)
  }
}
