package com.pelsaza.changeemail.common

import java.io.IOException

/**
 * Models change-email failures as exceptions: singleton objects for specific server-reported
 * conditions, UnknownHttpError for other statuses, and NetworkError wrapping an I/O cause.
 */
sealed class ChangeEmailError(message: String, cause: Throwable? = null) : Exception(message, cause) {

    object MaximumConfirmationTryExceededError : ChangeEmailError("Maximum Confirmation Try Exceeded")

    object InvalidPasswordError : ChangeEmailError("Invalid Password")

    object InvalidConfirmationCodeError : ChangeEmailError("Invalid Confirmation Code")

    object EmailAlreadyTakeError : ChangeEmailError("Email Already Taken")

    /**
     * The message joins code and server text, so a 500 with no text reads "500: null".
     */
    data class UnknownHttpError(val code: Int, val serverMessage: String?) : ChangeEmailError("$code: $serverMessage")
    data class NetworkError(override val message: String = "Network Error", override val cause: IOException? = null) : ChangeEmailError(message, cause)
}
