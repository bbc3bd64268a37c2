/*
 * Turns a Retrofit response into a Single holding its list of TOS opt-in entries. A non-2xx status
 * throws HttpException, and a null body or null result throws IllegalStateException.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.net.ApiCallResponseWithGetInsuranceTosDTO
import com.garnoto.tile.lir.net.TosOptInDto
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

private object CheckAndLogForIosBackdoorMapper : (Response<*>) -> Single<List<TosOptInDto>> {
    override fun invoke(response: Response<*>): Single<List<TosOptInDto>> {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // The cast assumes the body's type, so a body of another type fails the cast instead of
        // reaching the null check.
        val result: List<TosOptInDto> = (response.body() as ApiCallResponseWithGetInsuranceTosDTO?)?.result
                ?: throw IllegalStateException("Missing http body")
        return Single.just(result)
    }
}
