package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.annotation.StringRes
import com.pelsaza.utils.common.ValidationUtils

/**
 * Where an error of the create password screen is shown.
 */
enum class CreatePasswordErrorDisplayType {
    PASSWORD_FIELD
}

/**
 * The state of the create password screen.
 */
sealed class CreatePasswordStatus {
    object None : CreatePasswordStatus()
    object Loading : CreatePasswordStatus()
    data class InvalidPassword(val passwordStatus: ValidationUtils.PasswordStatus) : CreatePasswordStatus()
    data class Error(@StringRes val resId: Int, val type: CreatePasswordErrorDisplayType) : CreatePasswordStatus()
    object NoInternetError : CreatePasswordStatus()
}
