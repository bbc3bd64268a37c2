package com.pelsaza.tile_settings.viewmodels.accounts

/**
 * The dialog shown over the manage account screen; None shows nothing.
 */
sealed class DialogItem {
    object None : DialogItem()
    object CreatePasswordDialog : DialogItem()
    data class FacebookDisconnectSuccess(val passwordCreated: Boolean) : DialogItem()
    object NoInternetError : DialogItem()
}
