/*
 * Feeds the manage account screen. buildItems reads the stored account state and the Facebook and
 * shipping delegates into a list of rows, which a state flow publishes and refresh() rebuilds.
 * Bottom sheet and toast events go through shared flows, and dialogs through a state flow.
 * Disconnecting Facebook hands a DisconnectFacebookListener to the delegate; on success that
 * listener rebuilds the rows and sets the success dialog.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import com.garnoto.tile.R
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.tile_settings.delegates.FacebookManagerSettingsDelegate
import com.pelsaza.tile_settings.delegates.ShippingAddressManagerSettingsDelegate
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragmentDirections
import com.pelsaza.tile_settings.notifiers.ManageAccountListeners
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Holds the rows of the manage account screen and the events (sheet, dialog, toast) it shows.
 */
@HiltViewModel
class ManageAccountViewModel @Inject constructor(
    private val persistenceDelegate: PersistenceDelegate,
    val facebookDelegate: FacebookManagerSettingsDelegate,
    private val shippingAddressDelegate: ShippingAddressManagerSettingsDelegate,
    val listeners: ManageAccountListeners
) : ViewModel() {

    /**
     * Built in the initializer, so the first collector already sees the rows. The constructor
     * properties it reads are set before this runs.
     */
    private val mutableAccountItems = MutableStateFlow(buildItems())
    val accountItems: StateFlow<List<AccountItems>> = mutableAccountItems.asStateFlow()

    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never fails. When nobody
     * collects, the event is lost, and a slow collector only gets the newest.
     */
    val bottomSheetEvents = MutableSharedFlow<AccountBottomSheetItem>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val bottomSheetItem: SharedFlow<AccountBottomSheetItem> = bottomSheetEvents.asSharedFlow()

    /**
     * A state flow ignores an equal value. Setting the same dialog again, such as a second
     * identical FacebookDisconnectSuccess, does not notify collectors unless a different value was
     * set in between.
     */
    val dialogEvents = MutableStateFlow<DialogItem>(DialogItem.None)

    val toastEvents = MutableSharedFlow<ToastItem>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Rebuilds the rows, e.g. after returning from the email, verification or password screens.
     */
    fun refresh() {
        mutableAccountItems.value = buildItems()
    }

    private fun buildItems(): List<AccountItems> {
        // Read once so that the email row and the optional verify row agree on the same value.
        val pendingEmail = persistenceDelegate.pendingEmail
        // Row order is fixed: email, verify (only with a pending email), full name, password,
        // Facebook (only when logged in), contact info, then shipping (only when enabled). With no
        // pending email, no Facebook login and shipping off, the list has four rows.
        val items = mutableListOf<AccountItems>(
            AccountItems.Email(
                label = ValuePair(R.id.email_label, R.string.email),
                email = persistenceDelegate.email ?: "",
                pendingEmail = pendingEmail,
                needsVerification = pendingEmail != null
            )
        )
        if (pendingEmail != null) {
            items.add(AccountItems.VerifyAccount())
        }
        items.add(AccountItems.FullName(persistenceDelegate.userProfileName))
        items.add(AccountItems.Password(facebookDelegate.hasTilePassword()))
        if (facebookDelegate.isFacebookLoggedIn()) {
            items.add(AccountItems.ConnectedFacebook())
        }
        items.add(AccountItems.ContactInfo())
        if (shippingAddressDelegate.isShippingAddressEnabled()) {
            items.add(AccountItems.Shipping(shippingAddressDelegate.getShippingAddress()))
        }
        return items
    }

    /**
     * Opens the email confirmation for the address on the account.
     */
    fun startAccountVerification(
        navController: NavController,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        // The pending address wins over the current one; with neither stored, the call returns
        // without navigating.
        val email = persistenceDelegate.pendingEmail ?: persistenceDelegate.email ?: return
        navController.navigate(ManageAccountFragmentDirections.actionToEmailConfirmation(email))
    }

    /**
     * Disconnects Facebook; passwordCreated tells whether a password was just created for it.
     */
    fun disconnectFacebook(passwordCreated: Boolean) {
        facebookDelegate.disconnectFacebook(DisconnectFacebookListener(this, isEditEmail = passwordCreated))
    }
}

/**
 * Reports the Facebook disconnect to the screen: a dialog on success, a toast when it failed and
 * the no-internet dialog without network. isEditEmail is true when a password was just created.
 */
class DisconnectFacebookListener(
    private val viewModel: ManageAccountViewModel,
    private val isEditEmail: Boolean
) : GenericCallListener {
    override fun onSuccess() {
        viewModel.refresh()
        viewModel.dialogEvents.value = DialogItem.FacebookDisconnectSuccess(isEditEmail)
    }

    override fun onComplete() {
        viewModel.toastEvents.tryEmit(ToastItem.FacebookDisconnectFailure)
    }

    override fun onError() {
        viewModel.dialogEvents.value = DialogItem.NoInternetError
    }
}
