package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.annotation.StringRes
import com.pelsaza.utils.common.ValidationUtils

/**
 * Which field of the change password screen shows an error from the server.
 */
enum class PasswordErrorDisplayType {
    CURRENT_PASSWORD_FIELD,
    NEW_PASSWORD_FIELD
}

/**
 * The validation result of each of the three password fields.
 */
data class PasswordValidator(
    val oldPasswordStatus: ValidationUtils.PasswordStatus,
    val newPasswordStatus: ValidationUtils.PasswordStatus,
    val confirmPasswordStatus: ValidationUtils.PasswordStatus
)

/**
 * The state of the change password screen.
 */
sealed class PasswordStatus {
    object None : PasswordStatus()
    object Loading : PasswordStatus()
    data class Error(@StringRes val error: Int?, val errorType: PasswordErrorDisplayType) : PasswordStatus()
    data class InvalidPassword(val passwordValidator: PasswordValidator) : PasswordStatus()
    object NoInternetError : PasswordStatus()
}
