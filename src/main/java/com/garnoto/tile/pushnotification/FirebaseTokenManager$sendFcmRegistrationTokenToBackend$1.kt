package com.garnoto.tile.pushnotification

import com.pelsaza.android.network.GenericCallListener
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The result listener of one FCM registration-token upload (app/tile/uicallbacks/UiTaskRunnable 9
 * sends it): attempts counts down as in FirebaseTokenManager.sendFcmRegistrationTokenToBackend, and
 * a failed attempt is retried 30 seconds later while attempts remain.
 */
class `FirebaseTokenManager$sendFcmRegistrationTokenToBackend$1`(
    val attempts: Int,
    val manager: FirebaseTokenManager
) : GenericCallListener {

    override fun onSuccess() {
        Timber.d("Successfully sent FCM registration token")
    }

    override fun onComplete() {
        Timber.w("Failed attempt to send FCM registration token")
        // attempts counts down, and at 1 a failure is final. Each retry is scheduled
        // 30 seconds after the previous failure, not after the first.
        if (attempts > 1) {
            val retryInterval = 30L
            manager.scheduledExecutor.schedule(
                Runnable { manager.sendFcmRegistrationTokenToBackend(attempts - 1) },
                retryInterval,
                TimeUnit.SECONDS
            )
        } else {
            Timber.e("Failure to send FCM registration token")
        }
    }

    // Unlike onComplete (a failed call), a connectivity error is not retried here.
    override fun onError() {
        Timber.e("No internet. Cannot send FCM registration token")
    }
}
