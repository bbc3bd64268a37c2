/*
 * Background job that sends trusted place feedback for one smart alert notification to the
 * notification center. Scheduler stores the notification uuid and the Gson-serialized notification
 * in the job extras. run reads them back and fails without retry when either is missing or
 * unparsable, then calls NotificationCenterDelegate. An HTTP error response is logged and not
 * retried, while an IOException asks the job manager to retry.
 */
package com.garnoto.tile.leftbehind.common

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.notificationcenter.api.SmartAlertWithTrustedPlaceFeedbackNotification
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.TileBundle
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class SmartAlertNotificationJob : TileJob {

    @Inject lateinit var notificationCenterDelegate: NotificationCenterDelegate
    @Inject lateinit var leftBehindLogger: LeftBehindLogger

    init {
        // Dependencies are injected from the application component during construction, so the
        // lateinit fields are set before run reads them.
        TileApplication.appComponent().injectSmartAlertNotificationJob(this)
    }

    override fun run(params: TileJobParams): TileJobResult {
        val extras = params.extras
        val notificationUuid = extras.getString("notification_uuid")
        if (notificationUuid == null) {
            Timber.w("SmartAlertNotificationJob requires notification_uuid")
            CrashlyticsLogger.logException(
                Exception("SmartAlertNotificationJob requires notification_uuid")
            )
            return TileJobResult.RESULT_FAIL_NORETRY
        }
        val notificationJson = extras.getString("client_notification")
        val clientNotification: SmartAlertWithTrustedPlaceFeedbackNotification?
        if (notificationJson != null) {
            val gson = Gson()
            // Malformed JSON is reported and turned into null, so it ends in the same no-retry
            // failure as a missing extra.
            clientNotification = try {
                gson.fromJson(
                    notificationJson,
                    SmartAlertWithTrustedPlaceFeedbackNotification::class.java
                )
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        } else {
            clientNotification = null
        }
        if (clientNotification == null) {
            Timber.w("SmartAlertNotificationJob requires client_notification")
            CrashlyticsLogger.logException(
                Exception("SmartAlertNotificationJob requires client_notification")
            )
            return TileJobResult.RESULT_FAIL_NORETRY
        }
        return try {
            val notificationResponse = notificationCenterDelegate.sendTrustedPlaceFeedback(
                notificationUuid,
                clientNotification
            )
            if (notificationResponse.isSuccessful) {
                TileJobResult.RESULT_SUCCESS
            } else {
                // The raw response supplies the HTTP status code and message that go into the
                // logged reason.
                val response = notificationResponse.raw()
                val reason =
                    "Failed to create notification center item due to failed response - status=${response.code}, message=${response.message}"
                Timber.i(reason)
                leftBehindLogger.logEvent(
                    "DID_NOT_CREATE_NOTIFICATION_CENTER_ITEM",
                    "TileApp",
                    "C",
                    TileBundle().apply { put("reason", reason) }
                )
                // A server rejection is final; only the network error below leads to a retry.
                TileJobResult.RESULT_FAIL_NORETRY
            }
        } catch (ioException: IOException) {
            Timber.i("Failed to create notification center item due to network error")
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    class Scheduler(private val jobManager: JobManager, private val gson: Gson) {

        /**
         * Sends the feedback prompt for one posted smart alert once the network is available. Each
         * notification gets its own job, so a later alert does not replace an earlier one.
         */
        fun schedule(
            notificationUuid: String,
            clientNotification: SmartAlertWithTrustedPlaceFeedbackNotification
        ) {
            val jobConfig = JobConfig()
            // A tag per uuid keeps jobs for different notifications apart, while the shared
            // handler tag is the same for all of them.
            jobConfig.tag = "$TAG-$notificationUuid"
            jobConfig.jobHandlerTag = TAG
            // The job waits for connectivity before running, and run still returns a retry result
            // if an IOException occurs during the call.
            jobConfig.requireNetwork = true
            jobConfig.extras.putString("notification_uuid", notificationUuid)
            // The notification is serialized with the injected Gson and parsed in run with a fresh
            // Gson, so both must map the same fields.
            jobConfig.extras.putString("client_notification", gson.toJson(clientNotification))
            jobManager.schedule(jobConfig)
        }

        companion object {
            private const val TAG = "SmartAlertNotificationJob"
        }
    }
}
