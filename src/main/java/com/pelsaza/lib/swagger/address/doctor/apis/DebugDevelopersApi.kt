/*
 * Declares a Retrofit endpoint that GETs AV6/ws/Info relative to the client's base URL and emits
 * the parsed WsInfoResponse once.
 */
package com.pelsaza.lib.swagger.address.doctor.apis

import com.pelsaza.lib.swagger.address.doctor.models.WsInfoResponse

import io.reactivex.Single

import retrofit2.http.GET

interface DebugDevelopersApi {

    /**
    * Get web service info
    *
    * @return [Single]<[WsInfoResponse]>
    */
    @GET("AV6/ws/Info")
    fun getWebServiceInfo(): Single<WsInfoResponse>

}
