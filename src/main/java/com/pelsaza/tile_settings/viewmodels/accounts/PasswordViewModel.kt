package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.lifecycle.ViewModel
import com.pelsaza.tile_settings.delegates.AccountSettingsDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PasswordViewModel(
    private val accountDelegate: AccountSettingsDelegate
) : ViewModel() {
    /**
     * Internal so PasswordViewModelSaveListener can publish results; the UI only sees the
     * read-only status below.
     */
    internal val mutableStatus = MutableStateFlow<PasswordStatus>(PasswordStatus.None)
    val status: StateFlow<PasswordStatus> = mutableStatus.asStateFlow()

    fun onSaveClick(
        email: String,
        firstName: String?,
        lastName: String?,
        oldPassword: String,
        password: String,
        onSuccess: () -> Unit
    ) {
        // Clear any earlier error before the request, so a stale message does not stay visible
        // while the new result is pending.
        mutableStatus.value = PasswordStatus.None

        accountDelegate.changePassword(
            email,
            firstName,
            lastName,
            oldPassword,
            password,
            PasswordViewModelSaveListener(onSuccess, this)
        )
    }
}
