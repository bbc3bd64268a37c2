package com.pelsaza.antitheft.viewmodels

/**
 * Errors the verification screen shows in its error dialog.
 */
sealed class Error {
    object None : Error()
    object FetchTokenError : Error()
    data class BrataviaError(val message: String) : Error()
}
