package com.garnoto.tile.premium.legal

/**
 * What the legal presenters (premium protect, basic protection) drive on their screen: the
 * purchase button text, progress, a generic error and the links' web pages.
 */
interface LegalView {
    fun setPurchaseButtonText(text: String)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun openUrl(url: String)
}
