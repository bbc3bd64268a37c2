/*
 * Drives the create password screen through a single status flow that the screen observes.
 * onSaveClick checks the password locally, then hands it to the Facebook delegate, and each
 * listener callback moves the status to a new state. On the success path the fragment result is
 * posted first and the caller's onSuccess runs after it. The account's email and the
 * disconnectFacebook argument are read once, at construction.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnoto.tile.R
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.tile_settings.delegates.FacebookManagerSettingsDelegate
import com.pelsaza.utils.common.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * The account a password is created for.
 */
data class CreatePasswordUser(val email: String)

/**
 * Adds a Tile password to an account that signs in with Facebook. The manage account screen gets
 * the outcome as a fragment result ("PasswordChange", "ContinueToDisconnectFacebook").
 */
@HiltViewModel
class CreatePasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    persistenceDelegate: PersistenceDelegate,
    private val facebookDelegate: FacebookManagerSettingsDelegate
) : ViewModel() {

    /**
     * The argument of actionToCreatePassword: continue to disconnect Facebook once the password
     * exists.
     */
    private val disconnectFacebook: Boolean = savedStateHandle.get<Boolean>("disconnectFacebook") ?: false

    /**
     * Read once when the view model is built; with no stored email the request goes out with an
     * empty string.
     */
    val user = CreatePasswordUser(persistenceDelegate.email ?: "")

    private val mutableStatus = MutableStateFlow<CreatePasswordStatus>(CreatePasswordStatus.None)
    val status: StateFlow<CreatePasswordStatus> = mutableStatus.asStateFlow()

    /**
     * Back to the neutral state after an edit or a dismissed dialog.
     */
    fun cleanupViewModel() {
        mutableStatus.value = CreatePasswordStatus.None
    }

    fun onSaveClick(fragment: Any?, password: String, onSuccess: () -> Unit) {
        // Validation happens before any network call, so an invalid password only changes the
        // status and never reaches the delegate.
        val passwordStatus = ValidationUtils.validatePassword(password, null)
        if (passwordStatus != ValidationUtils.PasswordStatus.VALID) {
            mutableStatus.value = CreatePasswordStatus.InvalidPassword(passwordStatus)
            return
        }
        mutableStatus.value = CreatePasswordStatus.Loading
        facebookDelegate.addPasswordToAccount(user.email, password, object : GenericCallListener {
            override fun onSuccess() {
                // The fragment result is set only when fragment is really a Fragment. Any other
                // value, or null, skips it, but onSuccess() below still runs.
                mutableStatus.value = CreatePasswordStatus.None
                (fragment as? Fragment)?.setFragmentResult(
                    "PasswordChange",
                    bundleOf(
                        "PasswordChange" to true,
                        "ContinueToDisconnectFacebook" to disconnectFacebook
                    )
                )
                onSuccess()
            }

            override fun onComplete() {
                // Here onComplete is handled as the failure reply: the generic error message is
                // shown on the password field.
                mutableStatus.value = CreatePasswordStatus.Error(
                    R.string.generic_error_msg,
                    CreatePasswordErrorDisplayType.PASSWORD_FIELD
                )
            }

            override fun onError() {
                mutableStatus.value = CreatePasswordStatus.NoInternetError
            }
        })
    }
}
