package com.pelsaza.android.responsibilities

import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.network.LogInCallListener
import com.pelsaza.android.network.SignUpCallListener
import com.pelsaza.android.network.UserStatusListener
import com.pelsaza.android.network.responses.UserResourceEntry

/**
 * The listener and callback parameters are nullable, so a caller can start an operation without
 * observing its result.
 */
interface AuthenticationDelegate {
  fun clearSession()

  fun updateUserResources(userResources: UserResourceEntry)

  /**
   * Returns null when no value is available for the key.
   */
  fun getUserValueFor(key: String): String?

  fun logIn(
    email: String,
    password: String,
    callback: LogInCallListener?
  )

  fun signUp(
    email: String,
    password: String,
    callback: SignUpCallListener?
  )

  fun logOut(callback: GenericCallListener?)

  /**
   * Listeners are added and removed by reference; the same instance must be passed to
   * removeUserStatusListener.
   */
  fun addUserStatusListener(userStatusListener: UserStatusListener?)

  fun deleteAccount(genericCallListener: GenericCallListener)

  /**
   * Registers this client (with its push notification token) with the backend: onSuccess when it
   * went through, onComplete when the call failed, onError without network.
   */
  fun registerClient(listener: GenericCallListener)

  fun removeUserStatusListener(userStatusListener: UserStatusListener?)

  val userName: String?

  val email: String?

  val isSessionValid: Boolean

  val isGuestUser: Boolean

  val isPendingLogin: Boolean

  val isLoggedIn: Boolean

  val isRegistrationComplete: Boolean

  fun hasUserUuid(): Boolean

  val userUuid: String?

  val clientUuid: String?

  val deprecatedClientUuid: String?

  /**
   * A session migration to a new client UUID is under way.
   */
  fun isClientMigrating(): Boolean

  val authToken: String?

  val userRegistrationTimestamp: Long

  fun setUserStatus(status: String?)

  var universalContactInfo: UniversalContactInfo
}
