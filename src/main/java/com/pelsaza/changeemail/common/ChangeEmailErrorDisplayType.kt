/*
 * Where an error appears: beside one input field, or in a dialog.
 */
package com.pelsaza.changeemail.common

enum class ChangeEmailErrorDisplayType {
    EMAIL_FIELD,
    PASSWORD_FIELD,
    CONFIRM_CODE_FIELD,
    DIALOG
}
