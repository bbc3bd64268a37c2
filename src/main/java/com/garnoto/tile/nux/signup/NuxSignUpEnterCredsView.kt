/*
 * Adds a second progress pair and resource-id error messages to NuxSignUpView.
 */
package com.garnoto.tile.nux.signup

interface NuxSignUpEnterCredsView : NuxSignUpView {
    fun showProgress2()
    fun showErrorMessage(messageId: Int)
    fun hideProgress2()
}
