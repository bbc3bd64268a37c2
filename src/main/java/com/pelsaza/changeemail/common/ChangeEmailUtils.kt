/*
 * Turns email-change responses into typed results and maps errors to their UI presentation.
 * toResult classifies a GeneralResponse by its HTTP status, and the two Exception extensions then
 * pick a string resource and a display location for any resulting error.
 */
package com.pelsaza.changeemail.common

import com.garnoto.tile.R
import com.pelsaza.changeemail.data.responses.GeneralResponse
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Only 204 counts as success, so a 200 "OK" becomes UnknownHttpError(200, "OK"); 409, 401, 403 and
 * 406 map to their specific errors.
 */
fun toResult(response: GeneralResponse): Result<GeneralResponse> = when (response.responseCode) {
    HttpURLConnection.HTTP_NO_CONTENT -> Result.Success(response)

    HttpURLConnection.HTTP_CONFLICT -> Result.Error(ChangeEmailError.EmailAlreadyTakeError)
    HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Error(ChangeEmailError.InvalidPasswordError)
    HttpURLConnection.HTTP_FORBIDDEN -> Result.Error(ChangeEmailError.MaximumConfirmationTryExceededError)
    HttpURLConnection.HTTP_NOT_ACCEPTABLE -> Result.Error(ChangeEmailError.InvalidConfirmationCodeError)

    else -> Result.Error(ChangeEmailError.UnknownHttpError(response.responseCode, response.message))
}

/**
 * A null receiver, or any exception outside the listed cases, yields the generic invalid_request
 * string.
 */
fun Exception?.toErrorMessageRes(): Int {
    val resId = when (this) {
        is ChangeEmailError.InvalidPasswordError -> R.string.password_invalid
        is ChangeEmailError.EmailAlreadyTakeError -> R.string.email_already_exist
        is ChangeEmailError.InvalidConfirmationCodeError -> R.string.incorrect_confirmation_code
        is ChangeEmailError.MaximumConfirmationTryExceededError -> R.string.maximum_confirmation_attempts_exceeded

        is ChangeEmailError.NetworkError -> {
            // An unknown host or socket failure gets the connectivity message; any other cause,
            // including none, gets the no-network text.
            if (cause is UnknownHostException || cause is SocketException) R.string.check_your_internet
            else R.string.lir_error_no_network_body
        }

        else -> R.string.invalid_request
    }
    return resId
}

/**
 * Only the password, email and confirmation-code errors land on a field; everything else, null
 * included, opens a dialog.
 */
fun Exception?.toDisplayType(): ChangeEmailErrorDisplayType {
    val displayType = when (this) {
        is ChangeEmailError.InvalidPasswordError -> ChangeEmailErrorDisplayType.PASSWORD_FIELD
        is ChangeEmailError.EmailAlreadyTakeError -> ChangeEmailErrorDisplayType.EMAIL_FIELD
        is ChangeEmailError.InvalidConfirmationCodeError -> ChangeEmailErrorDisplayType.CONFIRM_CODE_FIELD

        is ChangeEmailError.UnknownHttpError,
        is ChangeEmailError.MaximumConfirmationTryExceededError,
        is ChangeEmailError.NetworkError -> ChangeEmailErrorDisplayType.DIALOG

        else -> ChangeEmailErrorDisplayType.DIALOG
    }
    return displayType
}
