package com.pelsaza.antitheft.viewmodels

/**
 * One line of the usage agreement: its text (HTML), whether the user ticked it, and the link text
 * inside it with the action a click on that link runs.
 */
data class UsageAgreementItem(
    val text: String,
    val isChecked: Boolean = false,
    val linkText: String? = null,
    val onLinkClick: ((String) -> Unit)? = null
)
