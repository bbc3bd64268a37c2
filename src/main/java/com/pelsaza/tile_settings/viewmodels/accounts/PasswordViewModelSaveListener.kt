/*
 * Forwards the change-password outcome to its callers. Success runs the caller's onSuccess and
 * leaves status untouched. A failed change or a cancel becomes an Error naming its message and
 * target field, and a general error becomes NoInternetError.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import com.garnoto.tile.R
import com.pelsaza.android.network.ChangePasswordCallListener

/**
 * Maps the change password callbacks onto the status of the [PasswordViewModel].
 */
class PasswordViewModelSaveListener(
    private val onSuccess: () -> Unit,
    private val viewModel: PasswordViewModel,
) : ChangePasswordCallListener {
    override fun onPasswordChanged() {
        onSuccess()
    }

    override fun onPasswordChangeFailed() {
        viewModel.mutableStatus.value = PasswordStatus.Error(
            R.string.failed_to_change_password,
            PasswordErrorDisplayType.NEW_PASSWORD_FIELD
        )
    }

    /**
     * A cancel is shown as a wrong current password, marked on the current-password field.
     */
    override fun onCancel() {
        viewModel.mutableStatus.value = PasswordStatus.Error(
            R.string.wrong_password_provided,
            PasswordErrorDisplayType.CURRENT_PASSWORD_FIELD
        )
    }

    override fun onError() {
        viewModel.mutableStatus.value = PasswordStatus.NoInternetError
    }
}
