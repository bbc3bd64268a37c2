package com.pelsaza.antitheft.viewmodels

/**
 * Steps of the activation verification: fetching the token, the verification running, then its
 * outcome.
 */
sealed class VerificationState {
    object FetchingToken : VerificationState()
    object InProgress : VerificationState()
    object Success : VerificationState()
    object Failed : VerificationState()
}
