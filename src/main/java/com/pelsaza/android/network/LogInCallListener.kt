/*
 * Login callbacks for success, failure and a sign-up-required outcome, plus the generic callbacks.
 */
package com.pelsaza.android.network

interface LogInCallListener : GenericCallListener {
    fun onLoginSuccess()

    fun onLoginFailure()

    fun onSignUpRequired()
}
