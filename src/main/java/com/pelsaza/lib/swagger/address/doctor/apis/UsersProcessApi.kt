package com.pelsaza.lib.swagger.address.doctor.apis

import com.pelsaza.lib.swagger.address.doctor.models.Av6RequestInfo
import com.pelsaza.lib.swagger.address.doctor.models.Av6ResponseInfo

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The request body is written by the Gson converter, because the scalars converter only takes
 * strings, primitives and their boxed types.
 */
interface UsersProcessApi {

    /**
    * Sends the given request for processing.
    *
    * @param avJob the request to process
    * @return [Single]<[Av6ResponseInfo]>
    */
    @POST("AV6/v1/process")
    fun av6Process(@Body avJob: Av6RequestInfo): Single<Av6ResponseInfo>

}
