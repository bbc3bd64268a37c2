/*
 * Connects the app to the Marketing Cloud SDK. onAppInitialize configures and starts the SDK and
 * supplies a notification builder. That builder logs a receipt event, attaches a deep-link content
 * intent and, for protect-category messages, adds two action buttons. Button taps either open an
 * activity or send a broadcast to SalesforceBackgroundActionReceiver carrying an action name that
 * handleBackgroundAction interprets, and taps and opens log an action event from the analytics
 * data stored in the intent. handlePushMessage passes pushes to the SDK and records their time in
 * shared preferences. After tiles load, user attributes are synced to the SDK unless they match a
 * JSON snapshot kept in the same preferences.
 */
package com.garnoto.tile.pushnotification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.garnoto.tile.R
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.data.CoverageLevel
import com.garnoto.tile.responsibilities.PersistenceDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.utils.DateFormatter
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.android.buildNotificationActionWithDefaults
import com.pelsaza.utils.kotlin.toJson

/**
 * Registered as a TilesListener only from onAppForeground until onAppBackground or the first
 * onTilesLoaded, so one foreground period triggers at most one attribute sync.
 */
class SalesforceSdkManagerImpl(
    private val context: Context,
    private val sharedPrefs: SharedPreferences,
    private val persistenceDelegate: PersistenceDelegate,
    private val dateProvider: DateProvider,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val tilesListeners: TilesListeners,
    private val nodeCache: NodeCache,
    private val nodeShareHelper: NodeShareHelper,
    private val dateFormatter: DateFormatter,
    private val salesforceSdkFeatureManager: SalesforceSdkFeatureManager,
    private val deepLinkDispatcher: DeepLinkDispatcher,
    private val notificationManager: NotificationManagerCompat,
    private val lirBackgroundActionJobScheduler: LirBackgroundActionJob.Scheduler,
    private val apiEndpointRepository: ApiEndpointRepository
) : SalesforceSdkManager, TilesListener {

    override fun onAppInitialize() {
        // The app id and access token come from apiEndpointRepository, and the flag passed to g
        // follows salesforceSdkFeatureManager.isAnalyticsEnabled(); buildCustomizationOptions
        // supplies the options given to q.
        val configBuilder = MarketingCloudConfig.builder()
            .j(apiEndpointRepository.getSalesforceAppId())
            .f(apiEndpointRepository.getSalesforceAccessToken())
            .u("YOUR_FCM_SENDER_ID")
            .o("https://sfmc-tenant.example/")
            .p("YOUR_SFMC_MID")
            .q(buildCustomizationOptions())
            .k(true)
            .m(false)
            .t(false)
            .g(salesforceSdkFeatureManager.isAnalyticsEnabled())

        val sfmcConfig: MarketingCloudConfig = configBuilder.build(context)
        MarketingCloudSdk.o(
            context,
            sfmcConfig
        ) { initStatus ->
            if (initStatus.e()) {
                TLog.i(LOG_TAG, "MarketingCloudSdk initialization successful: initStatus=$initStatus")
                MarketingCloudSdk.h()?.j()?.j {
                    // Yields false only for a protect-category message while LIR push
                    // notifications are disabled; any other message yields true. The category
                    // match here ignores case.
                    !it.isProtectNotification() || !salesforceSdkFeatureManager.isLirPushNotificationsDisabled()
                }
            } else {
                // A failed status is not retried; it is logged and reported to Crashlytics with
                // the localized message of the error from n(), if there is one.
                val errorMsg = "MarketingCloudSdk initialization failed: initStatus=$initStatus: ${initStatus.n()?.localizedMessage}"
                TLog.d(LOG_TAG, errorMsg)
                CrashlyticsLogger.logNonFatalException(Exception(errorMsg))
            }
        }
    }

    /**
     * The lambda starts from the builder NotificationManager.h returns with the app's small icon,
     * logs a receipt event, then adds the content intent, any protect buttons and auto-cancel
     * before returning that same builder.
     */
    private fun buildCustomizationOptions(): NotificationCustomizationOptions =
        NotificationCustomizationOptions.b { context, message ->
            val notificationManager = NotificationManager.f(context)
            val builder = NotificationManager.h(
                context,
                message,
                notificationManager,
                R.drawable.ic_notification
            )
            // The same analytics data goes into the content and button intents, so trackPushAction
            // can later report which push and which button were used.
            val data = buildDcsData(message)
            Dcs.createEvent("DID_RECEIVE_PUSH_NOTIFICATION", "UserAction", "A").run {
                putString("name", data.name)
                putString("type", data.category)
                putString("id", data.id)
                putLong("timestamp", dateProvider.getCurrentTimeMs())
                putString("source", data.source)
                log()
            }

            val destUrl = message.B()
            val keyVals: Map<String, String> = message.customKeys()
            // The content intent's request code is three times message.o(); for an id of 5 that is
            // 15, leaving 16 and 17 to the two buttons.
            createActivityIntent(destUrl, keyVals, data, message.o() * 3)?.let { intent ->
                builder.setContentIntent(intent)
            }

            // Only a category of exactly "protect" gets buttons here, whereas
            // isProtectNotification compares without regard to case.
            addProtectActions(builder, message.o(), message.customKeys(), data )

            builder.setAutoCancel(true)
            builder
        }

    /**
     * The id comes from the "_r" entry of the map message.q() returns, name and category from the
     * custom keys, and any absent value becomes "none"; the source is always "salesforce".
     */
    private fun buildDcsData(message: NotificationMessage): PushNotificationDcsData {
        val customKeys: Map<String, String> = message.customKeys()
        val notifSalesforceCampaignData: Map<String, String>? = message.q()

        // create dcs logging metadata from notification keys
        return PushNotificationDcsData(
            notifSalesforceCampaignData?.get("_r") ?: "none",
            customKeys["name"] ?: "none",
            customKeys["category"] ?: "none",
            "salesforce",
            extractTileId(customKeys)
        )
    }

    private fun NotificationMessage.isProtectNotification(): Boolean =
        customKeys()["category"]?.toUpperCase() == "protect".toUpperCase()

    private fun addProtectActions(
        notifBuilder: NotificationCompat.Builder,
        notificationId: Int,
        customKeys: Map<String, String>,
        dcsData: PushNotificationDcsData
    ) {
        when (customKeys["category"]) {
            "protect" -> {
                resolveButtonSet(customKeys)?.let { buttonSet ->
                    addButtonActions(notifBuilder, buttonSet, notificationId, customKeys, dcsData)
                }
            }
        }
    }

    /**
     * Returns null, and so no buttons are added, when the buttonSet key is absent or
     * LirButtonSet.fromSfmcLabel does not recognise its label.
     */
    private fun resolveButtonSet(customKeys: Map<String, String>): ButtonSetConfig? {
        val label = customKeys["buttonSet"] ?: return null
        val lirButtonSet = LirButtonSet.fromSfmcLabel(label) ?: return null
        return when (lirButtonSet) {
            LirButtonSet.KeepItem -> ButtonSetConfig(
                primary = ButtonType.LaunchDeepLink(R.string.reimbursement2_button1, "tileapp://lir/troubleshoot", "keep_item_reimbursement"),
                secondary = ButtonType.Dismiss(R.string.later, "remind_me_later")
            )
            LirButtonSet.ReplaceTile -> ButtonSetConfig(
                primary = ButtonType.LaunchDeepLink(R.string.replace, "tileapp://lir/troubleshoot", "replace_tile"),
                secondary = ButtonType.Dismiss(R.string.later, "remind_me_later")
            )
            // The only set whose primary button runs a background action instead of opening a
            // link, and whose secondary opens the launch link instead of dismissing.
            LirButtonSet.ClaimReminder -> ButtonSetConfig(
                primary = ButtonType.BackgroundAction(R.string.found, "bkg_action_cancel_claim", "found_it"),
                secondary = ButtonType.LaunchDeepLink(R.string.reimburse, "tileapp://lir/launch", "no_luck")
            )
            LirButtonSet.RestoreItem -> ButtonSetConfig(
                primary = ButtonType.LaunchDeepLink(R.string.reimbursement3_button1, "tileapp://lir/troubleshoot", "restore_item_reimbursement"),
                secondary = ButtonType.Dismiss(R.string.later, "remind_me_later")
            )
            LirButtonSet.CheckSettings -> ButtonSetConfig(
                primary = ButtonType.LaunchDeepLink(R.string.reimbursement1_button1, "tileapp://lir/troubleshoot", "check_settings"),
                secondary = ButtonType.Dismiss(R.string.dismiss, "dismiss")
            )
            LirButtonSet.ProtectRegistration -> ButtonSetConfig(
                primary = ButtonType.LaunchDeepLink(R.string.register, "tileapp://lir/launch", "register"),
                secondary = ButtonType.Dismiss(R.string.cancel, "dismiss")
            )
        }
    }

    private fun addButtonActions(
        notifBuilder: NotificationCompat.Builder,
        buttonSet: ButtonSetConfig,
        notificationId: Int,
        customKeys: Map<String, String>,
        dcsData: PushNotificationDcsData
    ) {
        // Each button gets its own copy of the analytics data with its own action name, which
        // trackPushAction reports instead of the default "open".
        val primaryDcsData = dcsData.copy(action = buttonSet.primary.dcsAction)
        val secondaryDcsData = dcsData.copy(action = buttonSet.secondary.dcsAction)

        // Request codes are derived from the notification id and differ from each other and from
        // the content intent's, so FLAG_UPDATE_CURRENT never makes one pending intent overwrite
        // another's extras, even across notifications.
        notifBuilder.addAction(
            createActionButton(
                requestCode = notificationId * 3 + 1,
                buttonType = buttonSet.primary,
                notificationId = notificationId,
                customKeys = customKeys,
                dcsData = primaryDcsData
            )
        )

        notifBuilder.addAction(
            createActionButton(
                requestCode = notificationId * 3 + 2,
                buttonType = buttonSet.secondary,
                notificationId = notificationId,
                customKeys = customKeys,
                dcsData = secondaryDcsData
            )
        )
    }

    private fun createActionButton(
        requestCode: Int,
        buttonType: ButtonType,
        notificationId: Int,
        customKeys: Map<String, String>,
        dcsData: PushNotificationDcsData
    ): NotificationCompat.Action {
        // Deep-link buttons open an activity directly. Dismiss buttons always send the
        // bkg_action_dismiss action, and BackgroundAction buttons send their own action name;
        // handleBackgroundAction acts on both names.
        val (buttonTextId, pendingIntent) = when (buttonType) {
            is ButtonType.LaunchDeepLink -> {
                val intent = buildDeepLinkIntent(buttonType.url, customKeys)
                    .withNotificationId(notificationId)
                    .apply { putDcsData(dcsData) }
                buttonType.buttonTextId to PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            is ButtonType.Dismiss -> {
                buttonType.buttonTextId to createBackgroundActionIntent(
                    requestCode,
                    "bkg_action_dismiss",
                    notificationId,
                    customKeys,
                    dcsData
                )
            }
            is ButtonType.BackgroundAction -> {
                buttonType.buttonTextId to createBackgroundActionIntent(
                    requestCode,
                    buttonType.bkgAction,
                    notificationId,
                    customKeys,
                    dcsData
                )
            }
        }
        return context.buildNotificationActionWithDefaults(
            R.drawable.ic_notification,
            buttonTextId,
            pendingIntent
        )
    }

    private fun createActivityIntent(
        destUrl: String?,
        customKeys: Map<String, String>,
        dcsData: PushNotificationDcsData,
        requestCode: Int
    ): PendingIntent? {
        // When deepLinkDispatcher returns no intent this yields null, and setContentIntent is then
        // not called for the notification.
        val intent = deepLinkDispatcher.buildIntent(destUrl, customKeys, dcsData)
        return intent?.let {
            PendingIntent.getActivity(
                context,
                requestCode,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun createBackgroundActionIntent(
        requestCode: Int,
        backgroundAction: String,
        notificationId: Int,
        customKeys: Map<String, String>,
        dcsData: PushNotificationDcsData
    ): PendingIntent {
        // The broadcast carries the action name, notification id, all custom keys and the
        // analytics data, which handleBackgroundAction and trackPushAction read back from the
        // intent.
        val intent = Intent(context, SalesforceBackgroundActionReceiver::class.java)
            .setAction("com.pelsaza.app.action.sfmc.START_BKG_ACTION")
            .putExtra("background.action", backgroundAction)
            .withNotificationId(notificationId)
            .apply {
                putKeyVals(customKeys)
                putDcsData(dcsData)
            }
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Tracking always happens first, even when the action is missing or unrecognised, in which
     * case nothing else is done.
     */
    override fun handleBackgroundAction(intent: Intent) {
        // track the push action
        trackPushAction(intent)

        intent.getStringExtra("background.action")?.also {
            when (it) {
                "bkg_action_dismiss" -> cancelNotification(intent)
                "bkg_action_cancel_claim" -> {
                    // Accepts either spelling of the tile id key. Without one, no job is scheduled
                    // and the notification is left showing.
                    val customKeys = intent.customKeysFrom()
                    (customKeys["tileID"] ?: customKeys["tileId"])?.let { tileId ->
                        lirBackgroundActionJobScheduler.schedule(tileId, CoverageLevel.CURRENT_PREMIUM_SUBSCRIPTION)
                        cancelNotification(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when PushMessageManager.f accepts the message; the stored timestamp is
     * written inside the callback passed to s, after the message is handed on.
     */
    override fun handlePushMessage(remoteMessage: RemoteMessage): Boolean {
        if (PushMessageManager.f(remoteMessage)) {
            MarketingCloudSdk.s {
                // process the message for salesforce
                it.k().e(remoteMessage)
                // track the last push message ts
                sharedPrefs.edit {
                    // syncRegistration reads this back as lastPushMsgTs. Because the snapshot
                    // comparison includes it, each new push makes the next sync send the
                    // attributes again.
                    putLong("com.pelsaza.salesforce.last.push.ts.ms", dateProvider.getCurrentTimeMs())
                }
            }
            return true
        }
        return false
    }

    /**
     * Cancels the notification before logging the action, using the id and analytics data carried
     * in the intent.
     */
    override fun onNotificationOpened(intent: Intent) {
        cancelNotification(intent)
        trackPushAction(intent)
    }

    override fun setPushToken(refreshedToken: String) {
        // The token is only handed to the SDK inside the callback passed to s; nothing is stored
        // locally.
        MarketingCloudSdk.s { it.k().i(refreshedToken) }
    }

    override fun onAppForeground() { tilesListeners.registerListener(this) }

    override fun onAppBackground() { tilesListeners.unregisterListener(this) }

    override fun onLogOut() {
        resetSdk()
    }
    /**
     * Unregisters first so that a later tiles load in the same foreground period does not sync
     * again.
     */
    override fun onTilesLoaded() {
        tilesListeners.unregisterListener(this)
        syncRegistration(
            persistenceDelegate.getUserUuid(),
            persistenceDelegate.getEmail(),
            persistenceDelegate.getFullName(),
            subscriptionDelegate.isPremium(),
            hasSharedNodes()
        )
    }

    /**
     * Stops at the first shared node; an empty cache yields false.
     */
    private fun hasSharedNodes(): Boolean {
        nodeCache.getTiles().forEach { node ->
            if (nodeShareHelper.isShared(node.id)) {
                return true
            }
        }
        return false
    }

    private fun syncRegistration(
        userId: String?,
        email: String?,
        fullName: String?,
        isPremium: Boolean,
        isSharee: Boolean
    ) {
        // Without both a user id and an email nothing is synced or stored.
        if (userId != null && email != null) {
            val lastPushMsgTs = sharedPrefs.getLong("com.pelsaza.salesforce.last.push.ts.ms", 0)
            val updatedDetails = SalesforcePrefsData(userId, email, fullName, isPremium, isSharee, lastPushMsgTs)
            // A missing snapshot or malformed JSON both give null, which never equals
            // updatedDetails, so either case forces a sync; malformed JSON is also reported as a
            // non-fatal exception.
            val currentDetails = sharedPrefs.getString("com.pelsaza.salesforce.prefs.data", null)?.let {
                try {
                    Gson().fromJson(it, SalesforcePrefsData::class.java)
                } catch (e: JsonSyntaxException) {
                    CrashlyticsLogger.logNonFatalException(e)
                    null
                }
            }

            // Data class equality compares all six fields. For example, an unchanged user with a
            // push timestamp of 2000 where 1000 was stored still differs and re-syncs, while an
            // empty email skips the sync entirely.
            if (userId.isNotEmpty() && email.isNotEmpty() &&
                currentDetails != updatedDetails
            ) {
                // check to see if there is state to be synced with salesforce
                MarketingCloudSdk.s { sdk ->
                    // sync state with salesforce registration using attributes
                    sdk.m().edit().apply {
                        // set identifier which is the logged in user's email
                        c(email)
                        // sync states as attributes
                        b(Attrib.USER_UUID.value, userId)
                        fullName?.let {
                            b(Attrib.FULL_NAME.value, it)
                        }
                        b(Attrib.PREMIUM.value, isPremium.toString())
                        // A timestamp of 0, which getLong returns when no push has been recorded,
                        // sends no timestamp attribute.
                        if (lastPushMsgTs > 0) {
                            b("last_push_notification_timestamp", dateFormatter.getIso8601Format(lastPushMsgTs))
                        }
                        b(Attrib.SHAREE.value, isSharee.toString())
                        a()
                    }
                    // persist salesforce prefs data so it can be compared later
                    sharedPrefs.edit {
                        putString("com.pelsaza.salesforce.prefs.data", updatedDetails.toJson())
                    }
                }
            }
        }
    }

    @Keep
    data class SalesforcePrefsData(
        val userUuid: String,
        val email: String,
        val fullName: String?,
        val isPremium: Boolean,
        val isSharee: Boolean,
        val lastPushTimestampMs: Long,
    )

    /**
     * These values are the attribute keys written in syncRegistration and removed together in
     * resetSdk.
     */
    enum class Attrib(val value: String) {
        USER_UUID("user_uuid"),
        FULL_NAME("full_name"),
        PREMIUM("premium"),
        LAST_PUSH_NOTIFICATION_TIMESTAMP("last_push_notification_timestamp"),
        SHAREE("sharee");
    }

    /**
     * Cancels by the fixed tag plus the id carried in the intent; without an id nothing is
     * cancelled.
     */
    private fun cancelNotification(intent: Intent) {
        extractNotificationId(intent)?.let {
            notificationManager.cancel("com.marketingcloud.salesforce.notifications.TAG", it)
        }
    }

    /**
     * Removes all five attributes on log-out.
     */
    private fun resetSdk() {
        MarketingCloudSdk.s { sdk ->
            sdk.m().edit().d(
                Attrib.USER_UUID.value,
                Attrib.FULL_NAME.value,
                Attrib.PREMIUM.value,
                Attrib.LAST_PUSH_NOTIFICATION_TIMESTAMP.value,
                Attrib.SHAREE.value
            )
        }
    }

    /**
     * With no analytics data in the intent, every field is logged as null and the action falls
     * back to "open".
     */
    private fun trackPushAction(intent: Intent) {
        val dcsData = intent.dcsDataFrom()
        val action = dcsData?.action ?: "open"

        Dcs.createEvent("DID_TAKE_ACTION_PUSH_NOTIFICATION", "UserAction", "A").run {
            putString("name", dcsData?.name)
            putString("type", dcsData?.category)
            putString("id", dcsData?.id)
            putLong("timestamp", dateProvider.getCurrentTimeMs())
            putString("source", dcsData?.source)
            putString("tile_id", dcsData?.tileId)
            putString("action", action)
            log()
        }
    }
}
