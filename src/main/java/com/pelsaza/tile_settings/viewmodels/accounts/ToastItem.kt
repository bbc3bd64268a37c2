/*
 * A closed set of toast messages, where each object carries the string resource id that the toast
 * shows.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.annotation.StringRes
import com.garnoto.tile.R

sealed class ToastItem(@StringRes val idRes: Int) {
    object PasswordCrated : ToastItem(R.string.password_created)
    object FacebookDisconnectFailure : ToastItem(R.string.could_not_disconnect_facebook)
}
