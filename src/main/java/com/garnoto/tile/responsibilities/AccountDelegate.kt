/*
 * Declares the account operations: profile and password changes, email confirmation and
 * correction, locale updates and thanks handling. Most results come back through a
 * GenericCallListener, password changes through a ChangePasswordCallListener, and the locale
 * update through a TileCallback typed with PutUserInfoResponse. changeGiftRecipient, sayThanks and
 * dismissThanks take no listener at all.
 */
package com.garnoto.tile.responsibilities

import com.garnoto.tile.endpoints.PutUserLocaleEndpoint
import com.garnoto.tile.network.TileCallback
import com.pelsaza.android.network.ChangePasswordCallListener
import com.pelsaza.android.network.GenericCallListener

/**
 * The account actions that AccountManager carries out against the account endpoints.
 */
interface AccountDelegate {
    /**
     * The listener is nullable, and when given it receives whether an email is pending together
     * with an email value.
     */
    fun getMyUserStatus(resultListener: ((pendingEmail: Boolean, emailValue: String) -> Unit)?)
    fun savePassword(oldPassword: String, newPassword: String, listener: ChangePasswordCallListener)
    fun changeGiftRecipient(isSelected: Boolean)
    fun editProfile(newName: String, listener: GenericCallListener)
    fun sendConfirmationEmail(userEmail: String, listener: GenericCallListener)
    fun resetPassword(email: String, listener: GenericCallListener)
    fun sayThanks(first: String?, second: String?, third: String?)
    fun editUserLocale(locale: String, callback: TileCallback<PutUserLocaleEndpoint.PutUserInfoResponse>)
    fun sendConfirmationCode(first: String?, second: String?, listener: GenericCallListener)
    fun dismissThanks(first: String?, second: String?)
    fun changeWrongEmail(email: String, listener: GenericCallListener)
}
