/*
 * Declares coverage operations: create, cancel, delete, list for one tile UUID, and update. Every
 * method except cancelCoverage returns an Observable of the raw Retrofit Response. cancelCoverage
 * returns a Completable, so it reports only completion or failure, with no body.
 */
package com.garnoto.tile.lir.net

import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Response

interface LirCoverageApi {

    /**
     * Only tileUuid and customerName are required. The claims-waiver amount and currency code are
     * separately nullable.
     */
    fun createCoverage(
        tileUuid: String,
        autoRenew: Boolean?,
        customerName: String,
        customerEmail: String?,
        customerPhone: String?,
        customerAddress: String?,
        claimsWaiverMonetaryAmount: Double?,
        claimsWaiverCurrencyCode: String?,
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>

    fun cancelCoverage(internalUuid: String): Completable

    /**
     * This takes the same internalUuid as cancelCoverage but returns the coverage response instead
     * of a bare Completable.
     */
    fun deleteCoverage2(internalUuid: String): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>

    fun getCoverageList2(tileUuid: String): Observable<Response<ApiCallResponseWithInsuranceCoverageDTOList>>

    /**
     * Only active is non-null here. Every other field may be passed as null.
     */
    fun updateCoverage(
        coverageUuid: String?,
        active: Boolean,
        tileUuid: String?,
        autoRenew: Boolean?,
        customerName: String?,
        customerEmail: String?,
        customerPhone: String?,
        customerAddress: String?,
        claimsWaiverMonetaryAmount: Double?,
        claimsWaiverCurrencyCode: String?,
    ): Observable<Response<ApiCallResponseWithInsuranceCoverageDTO>>
}
