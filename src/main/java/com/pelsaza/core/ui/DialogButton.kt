package com.pelsaza.core.ui

/**
 * A dialog button: its label and what a click does.
 */
data class DialogButton(
    val text: String,
    val onButtonClick: () -> Unit
)
