package com.garnoto.tile.pushnotification

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.ScheduledExecutorService
import timber.log.Timber

/**
 * Manages processes for upload of Firebase token
 */
class FirebaseTokenManager(
    persistenceManager: PersistenceManager,
    private val firebaseTokenProvider: FirebaseTokenProvider,
    val authenticationDelegate: AuthenticationDelegate,
    internal val scheduledExecutor: ScheduledExecutorService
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
    internal fun sendFcmRegistrationTokenToBackend(attempts: Int) {
        // The listener (its own class: app/tile/uicallbacks/UiTaskRunnable 9 builds it as well)
        // retries a failed attempt 30 seconds later while attempts remain.
        authenticationDelegate
            .registerClient(`FirebaseTokenManager$sendFcmRegistrationTokenToBackend$1`(attempts, this))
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
