package com.garnoto.tile.lir

/**
 * Screen the presenter drives to show the form URL, loading state and errors.
 */
interface LirRegistrationFormView : LirErrorView {
    fun showRegistrationForm(url: String)
    fun showProgress()
    fun hideLoading()
}
