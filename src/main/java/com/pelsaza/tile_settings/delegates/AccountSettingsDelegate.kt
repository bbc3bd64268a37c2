package com.pelsaza.tile_settings.delegates

import com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModelUpdateFullNameListener
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModelOnSaveClickListener

interface AccountSettingsDelegate {

    /**
     * The callback receives a success flag and a message string.
     */
    fun setResultListener(block: (isSuccess: Boolean, message: String) -> Unit)

    fun savePassword(
        password: String,
        token: String,
        listener: PasswordViewModelOnSaveClickListener
    )

    /**
     * Each save or update reports through its own listener.
     */
    fun updateFullName(fullName: String, listener: FullNameViewModelUpdateFullNameListener)
}
