package com.pelsaza.android.network

/**
 * Result of a sign-up request: created, cancelled, or aborted before it ran; errors come through
 * onError.
 */
interface SignUpCallListener : GenericErrorListener {
    fun onSignUpSuccess()

    fun onSignUpCancelled()

    fun onSignUpAborted()
}
