/*
 * Drives the email-confirmation screen. Each of three user actions logs an analytics event, then
 * launches a coroutine in viewModelScope that calls the repository and publishes the outcome on
 * state as an EmailChangeUIState. The Success and Error branches are shaped the same for every
 * action. Only the repository call and the RequestType tag differ, and the tag tells the UI which
 * request a result belongs to. The caller's onSuccess runs before Success is published. Neither
 * happens for a request still pending when the ViewModel is cleared, because viewModelScope is
 * then cancelled.
 */
package com.pelsaza.changeemail.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.changeemail.common.EmailChangeUIState
import com.pelsaza.changeemail.common.RequestType
import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.common.toDisplayType
import com.pelsaza.changeemail.common.toErrorMessageRes
import com.pelsaza.changeemail.data.datasources.ConfirmEmailRepository
import com.pelsaza.changeemail.data.repositories.EmailRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConfirmEmailViewModel(
    repository: EmailRepository
) : ViewModel() {

    /**
     * The constructor accepts the wider EmailRepository but stores it as a ConfirmEmailRepository,
     * so this class can reach only the calls that type declares.
     */
    private val repository: ConfirmEmailRepository = repository

    /**
     * Starts at None. This class never sets InProgress, so the UI sees no state change between a
     * tap and the repository's answer.
     */
    private val mutableState = MutableStateFlow<EmailChangeUIState>(EmailChangeUIState.None)
    val state = mutableState.asStateFlow()

    /**
     * The event is logged synchronously, before the launch, so it is recorded even if the request
     * later fails or is cancelled.
     */
    fun confirmEmail(password: String, code: String, onSuccess: () -> Unit) {
        logEvent("DID_TAKE_ACTION_TO_CONFIRM_EMAIL") {
            bundle.put("screen", "confirm_email_screen")
            bundle.put("action", "pin_enter")
        }

        viewModelScope.launch {
            val result = repository.confirmEmailChange(
                confirmationCode = code,
                password = password
            )

            val requestType = RequestType.CONFIRM

            // On Error, the exception is mapped both to a string resource id and to a display
            // type, which together tell the UI what message to show and how to show it.
            when (result) {
                is Result.Success -> {
                    onSuccess()
                    updateState(EmailChangeUIState.Success(requestType))
                }
                is Result.Error -> {
                    val errorResId = result.exception.toErrorMessageRes()
                    val displayType = result.exception.toDisplayType()
                    updateState(
                        EmailChangeUIState.Error(
                            requestType = requestType,
                            errorMsgId = errorResId,
                            errorDisplayType = displayType
                        )
                    )
                }
            }
        }
    }

    /**
     * Resending reuses requestNewEmailChange with the new address and password. Only the RESEND
     * tag separates its outcome from the first change request.
     */
    fun resendConfirmationCode(newEmail: String, password: String, onSuccess: () -> Unit) {
        logEvent("DID_TAKE_ACTION_TO_RESEND_CHANGE_EMAIL") {
            bundle.put("screen", "confirm_email_screen")
            bundle.put("action", "resend")
        }

        viewModelScope.launch {
            val result = repository.requestNewEmailChange(
                newEmail = newEmail,
                password = password
            )

            val requestType = RequestType.RESEND

            when (result) {
                is Result.Success -> {
                    onSuccess()
                    updateState(EmailChangeUIState.Success(requestType))
                }
                is Result.Error -> {
                    val errorResId = result.exception.toErrorMessageRes()
                    val displayType = result.exception.toDisplayType()
                    updateState(
                        EmailChangeUIState.Error(
                            requestType = requestType,
                            errorMsgId = errorResId,
                            errorDisplayType = displayType
                        )
                    )
                }
            }
        }
    }

    /**
     * Needs no input, and its outcome is tagged CANCEL.
     */
    fun cancelEmailChange(onSuccess: () -> Unit) {
        logEvent("DID_TAKE_ACTION_TO_CANCEL_EMAIL_CHANGE") {
            bundle.put("screen", "confirm_email_screen")
            bundle.put("action", "cancel")
        }

        viewModelScope.launch {
            val result = repository.cancelEmailChange()

            val requestType = RequestType.CANCEL
            when (result) {
                is Result.Success -> {
                    onSuccess()
                    updateState(EmailChangeUIState.Success(requestType))
                }
                is Result.Error -> {
                    val errorResId = result.exception.toErrorMessageRes()
                    val errorType = result.exception.toDisplayType()
                    updateState(
                        EmailChangeUIState.Error(
                            requestType = requestType,
                            errorMsgId = errorResId,
                            errorDisplayType = errorType
                        )
                    )
                }
            }
        }
    }

    /**
     * Public, so the screen can also set state directly. Each call replaces the value outright,
     * and since every action launches its own coroutine, overlapping requests end with whichever
     * finishes last.
     */
    fun updateState(state: EmailChangeUIState) {
        mutableState.value = state
    }
}
