package com.garnoto.tile.nux.activation.turnkey

import com.pelsaza.android.responsibilities.AuthenticationDelegate

/**
 * Who is activating, for the troubleshooting screen (app/dialog/SwitchRunnable 6 shows the
 * account-only tips when isTileUser and the flow is "TILE"): a signed-in account, not a guest.
 */
class ActivationTroubleshootUserManager(private val authenticationDelegate: AuthenticationDelegate) {
    val isTileUser: Boolean
        get() = !authenticationDelegate.isGuestUser
}
