/*
 * Handles an analytics upload's HTTP response code for a DcsUploadCallback. Kind 0 maps the code
 * to an upload result here, and kind 1 passes it to the callback's handleResponse.
 */
package dalleVan

import com.garnoto.tile.analytics.dcs.AnalyticsTransmitLogEventCompletion
import com.garnoto.tile.analytics.dcs.DcsUploadCallback
import com.pelsaza.android.log.CrashlyticsLogger
import java.lang.Exception
import java.net.HttpURLConnection

class DcsUploadResultRunnable private constructor(val kind: Int, val responseCode : Int, val callback : DcsUploadCallback)
    : Runnable {

    /**
     * The two constructors differ only in argument order: code first selects kind 0, callback
     * first selects kind 1.
     */
    constructor(responseCode: Int, callback : DcsUploadCallback) : this(0, responseCode, callback)

    constructor(callback : DcsUploadCallback,responseCode: Int) : this(1, responseCode, callback)

    override fun run() {
        when (kind) {
            0 -> {
                var result: AnalyticsTransmitLogEventCompletion.TileEventUploadResult
                when {
                    responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED -> {
                        result = AnalyticsTransmitLogEventCompletion.TileEventUploadResult.SUCCESS
                    }
                    // 429 yields STOP_UPLOADING and sets the persisted upload permission to false.
                    responseCode == 429 -> {
                        result = AnalyticsTransmitLogEventCompletion.TileEventUploadResult.STOP_UPLOADING
                        CrashlyticsLogger.logException(Exception("Success: Pause Uploading (429) while uploading events"))

                        callback.persistenceDelegate?.setTileLoggerAllowedToUploadData(false)

                    }
                    else -> {
                        // unexpected codes are still reported as a successful upload
                        result = AnalyticsTransmitLogEventCompletion.TileEventUploadResult.SUCCESS
                        CrashlyticsLogger.logException(Exception("Unexpected response code: $responseCode"))
                    }
                }

                // delete that file
                callback.file?.delete()

                callback.completion.onEventUploadResult(result)
            }
            else -> callback.handleResponse(responseCode)
        }
    }



}
