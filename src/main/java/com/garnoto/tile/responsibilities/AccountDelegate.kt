package com.garnoto.tile.responsibilities

import com.garnoto.tile.nux.login.ResetPasswordCallback
import com.garnoto.tile.utils.HttpCallback
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.tile_settings.delegates.AccountSettingsDelegate

/**
 * Adds account actions on top of AccountSettingsDelegate. setResultListener is redeclared here, so
 * holders of this interface can register the (isSuccess, email) callback directly.
 */
interface AccountDelegate: AccountSettingsDelegate {
    fun setAccountSyncEnabled(enabled: Boolean)
    fun fetchAccountDetails(userId: String?, listener: GenericCallListener)
    fun updateAccountName(userId: String, firstName: String, lastName: String?)
    fun sendAccountRequest(userId: String, callback: HttpCallback)
    fun changeAccountPassword(userId: String, oldPassword: String, listener: GenericCallListener)
    fun resetPassword(email: String, callback: ResetPasswordCallback)
    fun logInWithCredentials(email: String, password: String)
    fun deleteAccount(userId: String, listener: GenericCallListener)
    override fun setResultListener(listener: (isSuccess: Boolean, email: String) -> Unit)
}
