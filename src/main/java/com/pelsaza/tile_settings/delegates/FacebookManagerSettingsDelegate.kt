/*
 * Facebook link management for settings. It covers login state, whether a password exists,
 * disconnecting, tracking events with the switch state, and attaching a password to the account.
 */
package com.pelsaza.tile_settings.delegates

import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.tile_settings.viewmodels.accounts.DisconnectFacebookListener

interface FacebookManagerSettingsDelegate {
    fun isFacebookLoggedIn(): Boolean
    fun disconnectFacebook(listener: DisconnectFacebookListener)
    fun trackLoginEvent(switchState: Boolean)
    fun trackLogoutEvent(switchState: Boolean)
    fun hasTilePassword(): Boolean
    fun addPasswordToAccount(password: String, adAlphaNumCleaner: String, listener: GenericCallListener)
}
