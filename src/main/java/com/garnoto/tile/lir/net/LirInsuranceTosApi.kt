/*
 * Contract for reading and updating the user's insurance terms acceptance; each call delivers one
 * Response through a Single.
 */
package com.garnoto.tile.lir.net

import io.reactivex.Single
import retrofit2.Response

interface LirInsuranceTosApi {
  fun putInsuranceTos2(coverageLevel: String, tosType: String, isAccepted: Boolean)
      : Single<Response<ApiCallResponseWithGetInsuranceTosDTO>>

  fun getInsuranceTos2(): Single<Response<ApiCallResponseWithGetInsuranceTosDTO>>
}
