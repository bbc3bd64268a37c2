/*
 * Callbacks for a password change: success, failure, cancellation, plus onError.
 */
package com.pelsaza.android.network

interface ChangePasswordCallListener : GenericErrorListener {
    fun onPasswordChanged()

    fun onPasswordChangeFailed()

    fun onCancel()
}
