/*
 * Yields LirDeleteClaimResult for a 2xx response. Any other status is wrapped in HttpException and
 * returned through the manager's shared error mapping instead of being thrown.
 */
package com.garnoto.tile.lir

import retrofit2.HttpException
import retrofit2.Response

private class DeleteClaimResponseMapper(private val manager: LirManagerImpl) : (Response<*>) -> LirRequestResult {

    override fun invoke(response: Response<*>): LirRequestResult {
        return if (response.isSuccessful) {
            LirRequestResult.LirDeleteClaimResult
        } else {
            LirManagerImpl.getLirErrorMapper(manager, HttpException(response))
        }
    }
}
