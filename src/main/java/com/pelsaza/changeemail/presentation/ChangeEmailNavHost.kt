/*
 * Navigation actions the change-email flow asks of its hosting activity.
 */
package com.pelsaza.changeemail.presentation

interface ChangeEmailNavHost {
    fun finishWithResult(resultCode: Int)
    fun close()
    fun navigateToConfirmPassword(oldEmail: String, newEmail: String, password: String)
}
