/*
 * UI state of an email-change request; each state except None names its RequestType, and Error
 * adds a message resource id and display location.
 */
package com.pelsaza.changeemail.common

sealed class EmailChangeUIState {
    data class InProgress(val requestType: RequestType = RequestType.CHANGE_EMAIL) : EmailChangeUIState()
    data class Error(
        val requestType: RequestType,
        val errorMsgId: Int,
        val errorDisplayType: ChangeEmailErrorDisplayType,
    ) : EmailChangeUIState()

    data class Success(val requestType: RequestType) : EmailChangeUIState()

    object None : EmailChangeUIState()
}
