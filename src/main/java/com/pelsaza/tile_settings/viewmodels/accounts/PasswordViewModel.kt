/*
 * Validates a change-password form and asks the account delegate to save the new password only
 * when all three fields pass. onSaveClick turns the inputs into a PasswordValidator. If any field
 * fails, it publishes InvalidPassword and stops. Otherwise status goes back to None, and a
 * PasswordViewModelSaveListener holding this view model and the caller's onSuccess writes the save
 * outcome into the same status flow.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.lifecycle.ViewModel
import com.garnoto.tile.responsibilities.AccountDelegate
import com.pelsaza.utils.common.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@HiltViewModel
class PasswordViewModel @Inject constructor(
    private val accountDelegate: AccountDelegate
) : ViewModel() {
    /**
     * Internal so that PasswordViewModelSaveListener can write results here, while screens observe
     * only the read-only status below.
     */
    internal val mutableStatus = MutableStateFlow<PasswordStatus>(PasswordStatus.None)
    val status: StateFlow<PasswordStatus> = mutableStatus.asStateFlow()

    fun onSaveClick(
        oldPassword: String,
        password: String,
        confirmPassword: String,
        onSuccess: () -> Unit
    ) {
        // Each field is checked on its own, so several fields can show errors at once.
        val validator = PasswordValidator(
            oldPasswordStatus = if (oldPassword.isEmpty()) ValidationUtils.PasswordStatus.ERROR_NOT_LONG_ENOUGH else ValidationUtils.PasswordStatus.VALID,
            newPasswordStatus = ValidationUtils.validatePassword(password, oldPassword),
            confirmPasswordStatus = if (password == confirmPassword) ValidationUtils.PasswordStatus.VALID else ValidationUtils.PasswordStatus.ERROR_NOT_MATCHED
        )
        // An empty old password counts as ERROR_NOT_LONG_ENOUGH. For example, a confirmation that
        // differs from the new password gives confirmPasswordStatus ERROR_NOT_MATCHED, and that
        // alone blocks the save.
        if (validator.oldPasswordStatus != ValidationUtils.PasswordStatus.VALID ||
            validator.newPasswordStatus != ValidationUtils.PasswordStatus.VALID ||
            validator.confirmPasswordStatus != ValidationUtils.PasswordStatus.VALID
        ) {
            // The validator carries all three statuses so the UI can mark every failing field, and
            // the early return keeps savePassword from being called.
            mutableStatus.value = PasswordStatus.InvalidPassword(validator)
            return
        }

        mutableStatus.value = PasswordStatus.None

        accountDelegate.savePassword(
            oldPassword,
            password,
            PasswordViewModelSaveListener(onSuccess, this)
        )
    }
}
