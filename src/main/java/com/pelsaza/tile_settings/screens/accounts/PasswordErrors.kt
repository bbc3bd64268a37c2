/*
 * Groups three password-field strings, each defaulting to empty: current, new and confirmation.
 */
package com.pelsaza.tile_settings.screens.accounts

internal data class PasswordErrors (
    val currentPassword:String = "",
    val newPassword: String = "",
    val confirmNewPassword: String = ""
)
