/*
 * Defines a shared skip label and five private preview composables for UniversalContactScreen.
 * Each preview builds a fresh UniversalContactScreenUIState, configures it inside apply and passes
 * it to the screen. The previews differ in their enabled flag, loading flag, text fields and
 * optional skip handlers.
 */
package com.pelsaza.tile_settings.screens.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

/**
 * A top-level value, so one lambda instance is reused; its RowScope receiver lets it serve as a
 * row's content, such as a button label.
 */
val skipButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.skip))
}

@Composable
private fun UniversalContactScreenPreviewSaveAndContinue() {
    val state = UniversalContactScreenUIState().apply {
        setEnabled(true)
        rawNumber = "Save and Continue"
    }

    UniversalContactScreen(
        uiState = state
    )
}

@Composable
private fun UniversalContactScreenPreviewWithEmail() {
    val state = UniversalContactScreenUIState().apply {
        setEnabled(true)
        rawNumber = "Save and Continue"
        setNationalNumber("test@test.com")
        setFormattedPhoneNumber("6071234567")
    }

    UniversalContactScreen(
        uiState = state
    )
}

@Composable
private fun UniversalContactScreenPreviewUpdate() {
    val state = UniversalContactScreenUIState().apply {
        // This is the only preview that disables the state.
        setEnabled(false)
        rawNumber = "Update"
        setNationalNumber("test@test.com")
        setFormattedPhoneNumber("6071234567")
    }

    UniversalContactScreen(
        uiState = state,
        onSaveAndSkip = {}
    )
}

@Composable
private fun UniversalContactScreenPreviewLoading() {
    val state = UniversalContactScreenUIState().apply {
        setEnabled(true)
        // isLoading is a value holder set directly, unlike the fields that go through setters.
        isLoading.value = true
        setNationalNumber("test@test.com")
        setFormattedPhoneNumber("6071234567")
    }

    UniversalContactScreen(
        uiState = state
    )
}

@Composable
private fun UniversalContactScreenPreviewAddContact() {
    val state = UniversalContactScreenUIState().apply {
        formattedNumber = "Add Contact Information"
        // stringResource is a composable call; it is allowed here because apply is inline and runs
        // within this composable body.
        displayNumber = stringResource(R.string.contact_owner_contact_body)
        rawNumber = "Add Contact info"
        setEnabled(true)
        setNationalNumber("test@test.com")
        setFormattedPhoneNumber("6071234567")
    }

    // This is the only preview that passes onSkip; the Update preview is the only one that passes
    // onSaveAndSkip.
    UniversalContactScreen(
        uiState = state,
        onSkip = {}
    )
}
