/*
 * Holds Compose-observable screen state in six mutable state holders, with helper methods that
 * read or set their current values.
 */
package com.garnoto.tile.universalcontact.ui

import androidx.compose.runtime.mutableStateOf

class UniversalContactScreenUIState {
    @JvmField
    val inputText = mutableStateOf("")

    @JvmField
    val valid = mutableStateOf(false)

    @JvmField
    val errorText = mutableStateOf("")

    @JvmField
    val visible = mutableStateOf(false)

    @JvmField
    val hint = mutableStateOf("")

    @JvmField
    val loading = mutableStateOf(false)

    /**
     * Reading value here inside a composable subscribes that composable to later changes of
     * inputText, so it recomposes when the text is replaced.
     */
    fun currentInputText(): String {
        return inputText.value
    }

    fun currentErrorText(): String {
        return errorText.value
    }

    fun isValid(): Boolean {
        return valid.value
    }

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
