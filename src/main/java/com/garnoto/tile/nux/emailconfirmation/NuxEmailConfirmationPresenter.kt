/*
 * Drives the email-confirmation screen from lifecycle events. On resume it subscribes to user
 * status changes through the authentication delegate, and it moves the view on at once if a user
 * UUID is already present. On pause it unsubscribes. A logout reported while it is subscribed also
 * moves the view on.
 */
package com.garnoto.tile.nux.emailconfirmation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.android.network.UserStatusListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate

class NuxEmailConfirmationPresenter(
    private val accountDelegate: AccountDelegate,
    private val authenticationDelegate: AuthenticationDelegate
) : BaseMvpPresenter<NuxEmailConfirmationView>() {

    /**
     * Kept as one instance so the object added on resume is the same one removed on pause.
     */
    private val userStatusListener = object : UserStatusListener {
        override fun onLoggedOut() {
            view?.navigateToNextScreen()
        }
    }

    // The user status listener is only registered while the screen is resumed.
    val lifecycleObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                authenticationDelegate.addUserStatusListener(userStatusListener)
                // Checked after registering, so a user UUID that already exists on resume moves on
                // without waiting for a status change.
                if (authenticationDelegate.hasUserUuid()) {
                    view?.navigateToNextScreen()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                authenticationDelegate.removeUserStatusListener(userStatusListener)
            }
            else -> {
            }
        }
    }
}
