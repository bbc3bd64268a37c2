/*
 * Backs the universal contact screen. It loads the owner's stored email and phone into the shared
 * uiState, and saves edits by creating or updating the contact. It reports each save's outcome
 * through viewCommands. Both calls run in viewModelScope and use the same uiState fields, so a
 * save sends whatever a fetch or the user last left there.
 */
package com.garnoto.tile.universalcontact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnoto.tile.universalcontact.UniversalContactViewCommand.FailedToUpdate
import com.garnoto.tile.universalcontact.UniversalContactViewCommand.GoToNextPage
import com.garnoto.tile.universalcontact.UniversalContactViewCommand.Initialized
import com.garnoto.tile.universalcontact.api.UniversalContactApi
import com.garnoto.tile.universalcontact.ui.UniversalContactScreenUIState
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UniversalContactScreenViewModel(
    private val authenticationDelegate: AuthenticationDelegate,
    private val universalContactApi: UniversalContactApi
) : ViewModel() {

    /**
     * Empty means a save creates a contact; any other value makes the save update that id instead.
     */
    var tileId = ""

    val uiState = UniversalContactScreenUIState()
    private val mutableViewCommands = MutableStateFlow<UniversalContactViewCommand>(Initialized)
    /**
     * This is a StateFlow starting at Initialized. It does not notify collectors again when the
     * same command is set twice in a row.
     */
    val viewCommands = mutableViewCommands.asStateFlow()


    fun fetchData() {
        viewModelScope.launch {
            val response = universalContactApi.fetchContact(authenticationDelegate.getUserUuid())
            // If the call fails or has no body or result, both fields keep their earlier values.
            // The phone is stored in errorText.
            if(response.isSuccessful){
                response.body?.result?.let { result ->
                    uiState.inputText.value = result.email.orEmpty()
                    uiState.errorText.value = result.phone.orEmpty()
                }
            }

            // This runs whatever the response. It passes true only when both fields are empty.
            val textIsEmpty = uiState.inputText.value.isEmpty() && uiState.errorText.value.isEmpty()
            uiState.setVisible(textIsEmpty)
        }
    }

    fun onSaveAndContinue() {
        viewModelScope.launch {
            // Create sends the user's uuid with both fields. Update sends tileId and also passes
            // hint as the message.
            val response = if(tileId.isEmpty()){
                //call create
                universalContactApi.createContact(
                    authenticationDelegate.getUserUuid(),
                    uiState.inputText.value,
                    uiState.errorText.value
                )
            } else {
                //call update
                universalContactApi.updateContact(
                    tileId,
                    uiState.inputText.value,
                    uiState.errorText.value,
                    uiState.hint.value
                )
            }

            when(response.isSuccessful){
                true -> { /// navigate to next UC screen
                    mutableViewCommands.value = GoToNextPage
                }
                false -> {
                    mutableViewCommands.value = FailedToUpdate
                }
            }
        }
    }


}
