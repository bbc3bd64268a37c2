package com.garnoto.tile.analytics.dcs

import com.garnoto.tile.endpoints.PostEventsEndpoint
import com.garnoto.tile.network.TileCallback
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import dalleVan.DcsUploadResultRunnable
import java.io.File
import java.util.concurrent.Executor

/**
 * The result of one DCS log file upload (TilesApiImpl.uploadFile). Responses are handled on the
 * executor through DcsUploadResultRunnable: a 2xx code is mapped there, an HTTP failure goes to
 * handleResponse. A transport error reports FAILURE, so the upload job is rescheduled.
 */
class DcsUploadCallback(
    val file: File?,
    val persistenceDelegate: PersistenceDelegate?,
    val completion: AnalyticsTransmitLogEventCompletion,
    private val executor: Executor
) : TileCallback<PostEventsEndpoint.EventsResponse> {

    override fun onSuccess(code: Int, responseBody: PostEventsEndpoint.EventsResponse) {
        executor.execute(DcsUploadResultRunnable(code, this))
    }

    override fun onFailure(code: Int, failureMessage: String) {
        executor.execute(DcsUploadResultRunnable(this, code))
    }

    override fun onError(errorMessage: String) {
        completion.onEventUploadResult(AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE)
    }

    /**
     * An HTTP failure: 400 means the file itself is refused, so it is dropped and not retried; 429
     * stops uploading as on the success path; any other code is retried later.
     */
    fun handleResponse(responseCode: Int) {
        val result = when (responseCode) {
            400 -> {
                file?.delete()
                AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE_BAD_REQUEST
            }
            429 -> {
                persistenceDelegate?.setTileLoggerAllowedToUploadData(false)
                AnalyticsTransmitLogEventCompletion.TileEventUploadResult.STOP_UPLOADING
            }
            else -> AnalyticsTransmitLogEventCompletion.TileEventUploadResult.FAILURE
        }
        completion.onEventUploadResult(result)
    }
}
