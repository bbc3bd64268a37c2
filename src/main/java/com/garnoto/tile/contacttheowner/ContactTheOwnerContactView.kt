/*
 * Screen callbacks the presenter drives: loading, errors, tag body text, navigation and privacy
 * link.
 */
package com.garnoto.tile.contacttheowner

interface ContactTheOwnerContactView {
    fun showError(error: Throwable)
    fun showLoading()
    fun hideLoading()
    fun closeScreen()
    fun showBodyForTag()
    fun showInputError(showError: Boolean)
    fun launchPrivacyPolicy()
}
