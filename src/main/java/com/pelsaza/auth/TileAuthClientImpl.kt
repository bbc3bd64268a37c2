package com.pelsaza.auth

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.responsibilities.ClientRegistrationData
import com.pelsaza.android.time.TileClock
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import io.reactivex.Completable
import timber.log.Timber

class TileAuthClientImpl internal constructor(
    private val persistenceDelegate: PersistenceDelegate,
    private val tileAccountDelegate: TileAccountDelegate,
    private val logInLogOutListeners: LogInLogOutListeners,
    private val registerClientApi: RegisterClientApi,
    private val signUpApi: SignUpApi,
    private val logInApi: LogInApi,
    private val tileClock: TileClock
) : TileAuthClient {

    /** Whether the seed of the user's key pair is still kept on the device. */
    @Volatile
    var isKeyPairSeedInPersistentStorage: Boolean = false

    override val isLoggedIn: Boolean
        get() = tileAccountDelegate.hasValidSession

    override fun onLoggedIn(userUuid: String) {
        Timber.i("Logged in at ${tileClock.currentTimeMillis()}")
        logInLogOutListeners.notifyEach { it.onLogIn(userUuid) }
    }

    override fun registerClient(registrationData: ClientRegistrationData): Completable {
        val clientUuid = tileAccountDelegate.clientUuid ?: persistenceDelegate.clientUuid
            ?: return Completable.error(IllegalStateException("No client uuid to register"))
        return registerClientApi.registerClient(clientUuid, registrationData).ignoreElement()
    }

    override fun logOut(): Completable {
        return Completable.fromAction {
            tileAccountDelegate.clearSession()
            logInLogOutListeners.notifyEach { it.onLogOut() }
        }.doOnComplete(ClearFlagAction(this))
    }
}
