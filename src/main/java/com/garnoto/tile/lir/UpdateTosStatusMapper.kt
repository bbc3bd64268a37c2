package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.TosStatusConverter
import com.garnoto.tile.lir.net.ApiCallResponseWithGetInsuranceTosDTO
import retrofit2.HttpException
import retrofit2.Response

internal class UpdateTosStatusMapper(
    private val manager: LirManagerImpl,
    private val coverageLevel: String
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as Response<ApiCallResponseWithGetInsuranceTosDTO>

        // A non-2xx response throws HttpException before the body is read.
        if (!value.isSuccessful) {
            throw HttpException(value)
        }

        // A null body or result throws IllegalStateException, while a list with no matching level
        // goes to manager.error with NotFound.
        return value.body()?.result?.let { resultList ->
            resultList.find { it.coverageLevel == coverageLevel }?.also { data ->
                // the fetched status stays valid for one day
                val expirationTime = manager.tileClock.currentTimeMillis() + 86400000L

                // The status and its expiry are stored before the result is returned.
                manager.setTosStatusInfo(TosStatusConverter.convert(data))
                manager.setTosStatusInfoExpirationMs(expirationTime)
            }?.let { data ->
                LirRequestResult.TosOptInStatusResult(data)
            } ?: manager.error(LirError.NotFound(null))
        } ?: throw IllegalStateException("Missing http body")
    }
}
