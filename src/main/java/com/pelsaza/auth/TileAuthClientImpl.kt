/*
 * Implements the session client on top of the account delegate and the API wrappers. Login,
 * sign-up and client registration are deferred, so the client UUID is read, or created and stored,
 * only when the returned stream is subscribed. Login and sign-up then unwrap the user from the
 * response. onLoggedIn logs the time and notifies listeners. logOut clears the cookie and key
 * pairs, notifies listeners and then runs ClearFlagAction with this client.
 */
package com.pelsaza.auth

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.android.network.responses.UserResourceEntry
import com.pelsaza.android.responsibilities.ClientRegistrationData
import com.pelsaza.auth.api.AuthChallengeApi
import com.pelsaza.auth.api.LogInApi
import com.pelsaza.auth.api.MigrateAuthApi
import com.pelsaza.auth.api.RegisterClientApi
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.auth.api.UserKeysApi
import com.pelsaza.core.time.DateProvider
import com.pelsaza.featureflags.flags.LheFeatureManager
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

class TileAuthClientImpl internal constructor(
    private val persistenceDelegate: PersistenceDelegate,
    private val tileAccountDelegate: TileAccountDelegate,
    private val logInLogOutListeners: LogInLogOutListeners,
    private val registerClientApi: RegisterClientApi,
    private val logInApi: LogInApi,
    private val migrateAuthApi: MigrateAuthApi,
    private val userKeysApi: UserKeysApi,
    private val authChallengeApi: AuthChallengeApi,
    private val apiEndpointRepository: ApiEndpointRepository,
    private val lheFeatureManager: LheFeatureManager,
    private val passwordCipherFactory: TilePasswordCipher.Factory,
    private val sessionTokenCipherFactory: TileSessionTokenCipher.Factory,
    private val dateProvider: DateProvider
) : TileAuthClient {

    /** The users endpoint, over the same network delegate and clock as the sessions endpoint. */
    private val signUpApi by lazy(LazyThreadSafetyMode.PUBLICATION) { SignUpApi(logInApi.networkDelegate, logInApi.tileClock) }

    /** Whether the seed of the user's key pair is still kept on the device. */
    @Volatile
    var isKeyPairSeedInPersistentStorage: Boolean = false

    /**
     * This mirrors hasValidSession, so it holds whenever a non-expired cookie is stored, whether
     * or not onLoggedIn was called.
     */
    override val isLoggedIn: Boolean
        get() = tileAccountDelegate.hasValidSession

    override fun onLoggedIn(userUuid: String) {
        Timber.i("Logged in at ${dateProvider.currentTimeMillis()}")
        logInLogOutListeners.notifyEach { it.onLogIn(userUuid) }
    }

    /** This client's UUID; a device that has none yet makes one and keeps it. */
    private fun clientUuid(): String {
        // An empty stored UUID counts as missing, just like null, and is replaced.
        val clientUuid = tileAccountDelegate.clientUuid
        if (!clientUuid.isNullOrEmpty()) {
            return clientUuid
        }
        // The new random UUID is stored before it is returned, so later calls reuse it instead of
        // making another one.
        return UUID.randomUUID().toString().also { persistenceDelegate.setClientUuid(it) }
    }

    override fun registerClient(registrationData: ClientRegistrationData): Completable {
        // defer moves the UUID lookup to subscription time. The registration response's value is
        // dropped, and only success or error is kept.
        return Completable.defer { registerClientApi.registerClient(clientUuid(), registrationData).ignoreElement() }
    }

    override fun logIn(email: String, password: String): Single<UserResourceEntry> {
        // The response's nested result.user becomes the emitted value, and errors pass through
        // unchanged.
        return Single.defer { logInApi.logIn(clientUuid(), email, password) }.map { it.result.user }
    }

    override fun signUp(email: String, password: String, locale: String): Single<UserResourceEntry> {
        return Single.defer { signUpApi.signUp(clientUuid(), email, password, locale) }.map { it.result.user }
    }

    override fun logOut(): Completable {
        // The clearing runs on subscription. Listeners hear onLogOut only after the cookie and key
        // pairs are gone, and ClearFlagAction runs only if both steps finish without throwing.
        return Completable.fromAction {
            tileAccountDelegate.clearSession()
            logInLogOutListeners.notifyEach { it.onLogOut() }
        }.doOnComplete(ClearFlagAction(this))
    }
}
