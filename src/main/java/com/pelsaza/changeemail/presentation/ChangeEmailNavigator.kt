/*
 * Forwards finishing and confirm-password navigation to the attached host; close has no forwarding
 * method here.
 */
package com.pelsaza.changeemail.presentation

class ChangeEmailNavigator {

    /**
     * Must be assigned before any call, or the access throws.
     */
    lateinit var host: ChangeEmailNavHost

    fun finishWithResult(resultCode: Int) {
        host.finishWithResult(resultCode)
    }

    fun navigateToConfirmPassword(oldEmail: String, newEmail: String, password: String) {
        host.navigateToConfirmPassword(oldEmail, newEmail, password)
    }
}
