/*
 * Connects the Braze SDK to the app's push and lifecycle hooks. As a PushNotificationHandler it
 * gives push tokens to Braze and claims incoming messages that Braze recognises. As an
 * AppLifecycleObject it configures Braze on start, switches the Braze user on login and tears
 * everything down on logout. handleToken, handleMessage and onLogIn return at once unless
 * brazeFeatureManager.isChangeEmailEnabled() is true; in that case onAppStart only resets
 * attributes, while onAppUpgrade and onLogOut run regardless. The lifecycle, smart-alert and
 * subscription listeners that initializeSdk adds through brazeCustomAttributesHelper's shared
 * fields are the ones onLogOut removes.
 */
package com.garnoto.tile.pushnotification

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.kotlin.maskCharacters
import timber.log.Timber

class BrazeSdkManager(
    private val application: Application,
    private val brazeFeatureManager: BrazeFeatureManager,
    private val authenticationDelegate: AuthenticationDelegate,
    private val apiEndpointRepository: ApiEndpointRepository,
    private val brazeCustomAttributesHelper: BrazeCustomAttributesHelper,
) : PushNotificationHandler, AppLifecycleObject {

    /**
     * Built lazily, so both feature flags are read once, at first registration or removal. The
     * same instance is registered in initializeSdk and unregistered in onLogOut.
     */
    private val lifeCycleCallbackListener by lazy {
        BrazeActivityLifecycleCallbackListener(
            brazeFeatureManager.isFlagEnabled("session_handling_enabled"),
            brazeFeatureManager.isFlagEnabled("in_app_messaging_registration_enabled"),
        )
    }

    override fun handleToken(refreshedToken: String) {
        if (!brazeFeatureManager.isChangeEmailEnabled()) return
        Timber.i("setPushToken: $refreshedToken")
        // Reached both from the push-token flow and from the token fetch in initializeSdk, and the
        // flag check above applies to both.
        Braze.getInstance(application).registeredPushToken = refreshedToken
    }

    override fun handleMessage(remoteMessage: RemoteMessage): PushResult? {
        // Null tells the caller the message is not a Braze one; handleBrazeRemoteMessage returns
        // false for messages that are not Braze pushes.
        if (!brazeFeatureManager.isChangeEmailEnabled()) return null
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                application,
                remoteMessage
            )
        ) {
            return null
        }

        Timber.i("Received Braze Push Notification:")
        Timber.i("    sentTime=${remoteMessage.sentTime}")
        Timber.i("    priority=${remoteMessage.priority}")
        val messageId = remoteMessage.messageId
        Timber.i("    messageId=$messageId")
        val senderId = remoteMessage.senderId
        Timber.i("    senderId=$senderId")
        Timber.i("    data=${remoteMessage.data}")

        // The campaign id comes from the cid data entry; a message without one reports
        // null_campaign.
        return PushResult("braze", remoteMessage.data.getOrDefault("cid", "null_campaign"))
    }

    override fun onAppStart() {
        if (!brazeFeatureManager.isChangeEmailEnabled()) {
            brazeCustomAttributesHelper.resetAttributes()
            return
        }

        // The key is logged only through maskCharacters(2, 2), never in full.
        val apiKey = apiEndpointRepository.getBrazeApiKey()
        Timber.i(
            "Configuring Braze with API Key: ${
                apiKey.maskCharacters(
                    2,
                    2
                )
            }"
        )

        // Key and endpoint both come from ApiEndpointRepository, and geofences are switched off.
        // Configuring happens before initializeSdk enables the SDK and fetches its instance.
        val configuration = BrazeConfig.Builder()
            .setApiKey(apiKey)
            .setCustomEndpoint(apiEndpointRepository.getBrazeCustomEndpoint())
            .setGeofencesEnabled(false)
            .build()

        Braze.configure(
            application,
            configuration,
        )

        // orEmpty turns a missing stored user into a blank id, which makes initializeSdk return
        // before registering listeners or enabling the SDK.
        initializeSdk(
            userId = authenticationDelegate.userUuid.orEmpty(),
            email = authenticationDelegate.email.orEmpty(),
        )
    }

    /**
     * Runs whatever the feature flag says.
     */
    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        brazeCustomAttributesHelper.resetAttributes()
    }

    /**
     * Uses the id passed in rather than the stored one, together with the stored email.
     */
    override fun onLogIn(userId: String) {
        if (!brazeFeatureManager.isChangeEmailEnabled()) return
        initializeSdk(
            userId = userId,
            email = authenticationDelegate.email.orEmpty()
        )
    }

    /**
     * Not gated by the flag. It removes the lifecycle callbacks and the listeners that
     * initializeSdk adds, then resets the custom attributes.
     */
    override fun onLogOut() {
        Braze.disableSdk(application)
        application.unregisterActivityLifecycleCallbacks(lifeCycleCallbackListener)
        brazeCustomAttributesHelper.disposables.clear()
        brazeCustomAttributesHelper.smartAlertRepository.removeListener(brazeCustomAttributesHelper.smartAlertListener)
        brazeCustomAttributesHelper.subscriptionListeners.unregisterListener(brazeCustomAttributesHelper.subscriptionListener)
        brazeCustomAttributesHelper.resetAttributes()
    }

    private fun initializeSdk(userId: String, email: String) {
        // A blank id, including the one orEmpty yields for a missing user, stops here before
        // anything is registered.
        if (userId.isBlank()) return

        application.registerActivityLifecycleCallbacks(lifeCycleCallbackListener)
        Braze.enableSdk(application)
        val brazeInstance = Braze.getInstance(application)

        val currentBrazeUserId = brazeInstance.currentUser?.userId
        // Only switch the Braze user when it differs from the one already set
        if (userId != currentBrazeUserId) {
            // The token fetch is asynchronous, so handleToken may run after changeUser below; it
            // still goes through the flag check.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { pushToken ->
                Timber.i("Initialize with Push Token: $pushToken")
                handleToken(pushToken)
            }

            brazeInstance.changeUser(userId)
            brazeInstance.currentUser?.apply {
                // The email is stored both as an alias labelled email and as the user's email
                // attribute. If Braze has no current user after changeUser, an exception is logged
                // to Crashlytics instead.
                addAlias(email, "email")
                setEmail(email)
            } ?: CrashlyticsLogger.logException(Exception("Braze user not initialized"))
            // Asks Braze to send its pending data now instead of waiting for a later flush.
            brazeInstance.requestImmediateDataFlush()
            Timber.d("Initialized Braze SDK with User ID: $userId")
        } else {
            Timber.d("Braze SDK already initialized with User ID: $userId")
        }

        // The steps from here run whether or not the Braze user changed.
        brazeCustomAttributesHelper.trackVisibleNodeCount()

        // The listener is added before the immediate update, so the attribute gets a current value
        // now and then follows later changes.
        brazeCustomAttributesHelper.smartAlertRepository.addListener(brazeCustomAttributesHelper.smartAlertListener)
        brazeCustomAttributesHelper.updateSmartAlertsAttribute()

        brazeCustomAttributesHelper.subscriptionListeners.registerListener(brazeCustomAttributesHelper.subscriptionListener)
        // No subscription yet (the app policies it is built from have not arrived): the
        // listener above sends the tier once it is set.
        brazeCustomAttributesHelper.subscriptionDelegate.getSubscription()?.let {
            brazeCustomAttributesHelper.updateSubscriptionTier(it.tier)
        }
    }
}
