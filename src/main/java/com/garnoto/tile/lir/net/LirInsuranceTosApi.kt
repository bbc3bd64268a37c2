package com.garnoto.tile.lir.net

import io.reactivex.Single

/**
 * Single-based, so each call yields exactly one response or one error.
 */
interface LirInsuranceTosApi {
  fun putInsuranceTos2(coverageLevel: String, acceptedVersion: String?, isAccepted: Boolean)
      : Single<ApiCallResponseWithInsuranceTosDTO>

  fun getInsuranceTos2(): Single<ApiCallResponseWithInsuranceTosDTO>
}
