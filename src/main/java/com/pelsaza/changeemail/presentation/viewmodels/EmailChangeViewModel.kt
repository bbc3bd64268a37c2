/*
 * Drives the confirm-password step of an email change. changeEmail publishes InProgress, sends an
 * analytics event, then launches a repository request and publishes Success or Error on state,
 * tagged CHANGE_EMAIL. cancelEmailChange takes the same path tagged CANCEL, but without the
 * InProgress step. In both, the success callback runs before Success is set.
 */
package com.pelsaza.changeemail.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.changeemail.common.EmailChangeUIState
import com.pelsaza.changeemail.common.RequestType
import com.pelsaza.changeemail.common.Result
import com.pelsaza.changeemail.common.toDisplayType
import com.pelsaza.changeemail.common.toErrorMessageRes
import com.pelsaza.changeemail.data.datasources.EmailChangeRepository
import com.pelsaza.changeemail.data.repositories.EmailRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmailChangeViewModel(
    repository: EmailRepository,
    persistence: PersistenceManager
) : ViewModel() {

    /**
     * Stored as an EmailChangeRepository, which narrows what this class can call on the
     * EmailRepository it is given.
     */
    private val repository: EmailChangeRepository = repository
    /**
     * The PersistenceManager is exposed to callers only through its PersistenceDelegate type.
     */
    val persistenceDelegate: PersistenceDelegate = persistence

    private val mutableState = MutableStateFlow<EmailChangeUIState>(EmailChangeUIState.None)
    val state = mutableState.asStateFlow()

    fun changeEmail(newEmail: String, password: String, onSuccess: (email: String, password: String) -> Unit) {
        // Set synchronously before the coroutine starts, so an observer sees InProgress at once.
        // It stays until the result replaces it.
        updateState(EmailChangeUIState.InProgress())

        // The event is built, filled through apply and sent immediately, before the request is
        // launched.
        Dcs.createEvent("DID_TAKE_ACTION_TO_CHANGE_EMAIL", "UserAction", "B").apply {
            bundle.put("screen", "change_email_confirm_password_screen")
            bundle.put("action", "next")
        }.send()

        viewModelScope.launch {
            val result = repository.requestNewEmailChange(
                newEmail = newEmail,
                password = password
            )

            val requestType = RequestType.CHANGE_EMAIL
            when (result) {
                is Result.Success -> {
                    // Passes the submitted email and password back unchanged, so the caller can
                    // carry them to the next step.
                    onSuccess(newEmail, password)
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
     * No InProgress is set here, so the UI keeps its current state until the cancel result
     * arrives.
     */
    fun cancelEmailChange(onSuccess: () -> Unit) {
        Dcs.createEvent("DID_TAKE_ACTION_TO_CANCEL_EMAIL_CHANGE", "UserAction", "B").apply {
            bundle.put("screen", "change_email_confirm_password_screen")
            bundle.put("action", "cancel")
        }.send()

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
     * Replaces the current state. Overlapping requests each write here, so the last one to finish
     * wins.
     */
    fun updateState(state: EmailChangeUIState) {
        mutableState.value = state
    }
}
