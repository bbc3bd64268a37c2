package com.garnoto.tile.pushnotification

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Manages processes for upload of Firebase token
 */
class FirebaseTokenManager(
    persistenceManager: PersistenceManager,
    private val firebaseTokenProvider: FirebaseTokenProvider,
    private val authenticationDelegate: AuthenticationDelegate,
    private val scheduledExecutor: ScheduledExecutorService
) : AppLifecycleObject {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    /**
     * Holds the token subscription started in onAppStart.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Persists the FirebaseToken and syncs to the backend as required
     */
    fun persistAndSyncToken(token: String) {
        Timber.d("Persist token: $token")

        // A sync is needed when the token differs from the stored one, or when the persisted flag
        // still requests one.
        var syncRequired = false
        if (persistenceDelegate.getFcmRegistrationToken() != token) {
            syncRequired = true
            Timber.d("Sync required: Token has changed")
        } else if (persistenceDelegate.registerClientSyncRequired) {
            Timber.d("Sync required: Flagged as necessary")
            syncRequired = true
        }

        if (!syncRequired) {
            Timber.d("Token sync not required")
            return
        }

        // Store the token and set the flag before sending, so a process that dies mid-upload still
        // syncs when the next app start calls this again.
        persistenceDelegate.setFcmRegistrationToken(token)
        persistenceDelegate.registerClientSyncRequired = true

        Timber.d("Sending FCM registration token to backend")
        // Three attempts in total: the first try plus up to two retries.
        sendFcmRegistrationTokenToBackend(attempts = 3)
    }

    /**
     * Sends the registration to the backend, retrying after a delay while attempts remain
     */
    private fun sendFcmRegistrationTokenToBackend(attempts: Int) {
        authenticationDelegate
            .registerClient(object : GenericCallListener {
                override fun onSuccess() {
                    Timber.d("Successfully sent FCM registration token")
                }

                override fun onComplete() {
                    Timber.w("Failed attempt to send FCM registration token")
                    // attempts counts down, and at 1 a failure is final. Each retry is scheduled
                    // 30 seconds after the previous failure, not after the first.
                    if (attempts > 1) {
                        val retryInterval = 30L
                        scheduledExecutor.schedule(
                            Runnable { sendFcmRegistrationTokenToBackend(attempts - 1) },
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
            })
    }

    /**
     * Use to re-fetch the token from Firebase and sync to backend as required
     */
    override fun onAppStart() {
        // Retrieve the current token, whether it has been replaced or not.
        compositeDisposable += firebaseTokenProvider.getToken()
            .subscribeBy(
                onError = {
                    // no-op
                },
                onSuccess = { token ->
                    Timber.d("Old token: ${persistenceDelegate.getFcmRegistrationToken()}")
                    Timber.d("New token: $token")
                    Timber.d("Force Sync: ${persistenceDelegate.registerClientSyncRequired}")
                    persistAndSyncToken(token)
                }
            )
    }
}
