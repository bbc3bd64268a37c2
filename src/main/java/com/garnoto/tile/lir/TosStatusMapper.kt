/*
 * Reads TOS opt-in entries from a response, throwing HttpException for a non-2xx status and
 * IllegalStateException for a missing body or result. It then takes the first entry for the
 * requested coverage level. On a match, it caches the converted status on the manager with an
 * expiry and returns TosOptInStatusResult. With no match, it returns NotFound through the
 * manager's error mapping.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.TosStatusConverter
import com.garnoto.tile.lir.net.ApiCallResponseWithGetInsuranceTosDTO
import com.garnoto.tile.lir.net.TosOptInDto
import retrofit2.HttpException
import retrofit2.Response

private class TosStatusMapper(
    private val manager: LirManagerImpl,
    private val coverageLevel: String,
) : (Response<*>) -> LirRequestResult {
    override fun invoke(response: Response<*>): LirRequestResult {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val result: List<TosOptInDto> = (response.body() as ApiCallResponseWithGetInsuranceTosDTO?)?.result
                ?: throw IllegalStateException("Missing http body")

        // Coverage levels are compared by string equality, so a difference in case or spelling
        // counts as no match.
        val tosInfo: TosOptInDto? = result.firstOrNull { it.coverageLevel == coverageLevel }
        return if (tosInfo != null) {
            // The cached TOS status stays valid for one day
            val expirationMs: Long = manager.tileClock.currentTimeMillis() + 86400000
            // With the clock at 1,000 ms, the stored expiry is 86,401,000 ms. Neither cache field
            // changes on the NotFound path.
            manager.tosStatusInfo = TosStatusConverter.convert(tosInfo)
            manager.tosStatusInfoExpirationMs = expirationMs
            LirRequestResult.TosOptInStatusResult(tosInfo)
        } else {
            LirManagerImpl.getLirErrorMapper(manager, LirError.NotFound(null))
        }
    }
}
