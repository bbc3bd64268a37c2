/*
 * Reports whether changing email is enabled and whether a password is required.
 */
package com.pelsaza.changeemail.common

interface ChangeEmailFeatures {
    fun isChangeEmailEnabled(): Boolean
    fun isPasswordRequired(): Boolean
}
