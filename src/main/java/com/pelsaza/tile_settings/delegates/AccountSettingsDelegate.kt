/*
 * Account changes the settings screens rely on: saving a password with a token and updating the
 * full name. setResultListener registers a callback that receives a success flag and a message.
 */
package com.pelsaza.tile_settings.delegates

import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModelSaveListener

interface AccountSettingsDelegate {

    fun setResultListener(block: (isSuccess: Boolean, message: String) -> Unit)

    fun savePassword(
        password: String,
        token: String,
        listener: PasswordViewModelSaveListener
    )

    fun updateFullName(fullName: String, listener: GenericCallListener)
}
