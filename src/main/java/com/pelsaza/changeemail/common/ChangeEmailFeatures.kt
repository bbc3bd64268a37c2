package com.pelsaza.changeemail.common

/**
 * Read-only switches for the change-email flow, with values supplied by implementations.
 */
interface ChangeEmailFeatures {
    val isChangeEmailEnabled: Boolean
    val isPasswordRequired: Boolean
}
