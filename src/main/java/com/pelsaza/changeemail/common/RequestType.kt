/*
 * Which email-change action a UI state refers to.
 */
package com.pelsaza.changeemail.common

enum class RequestType {
    CONFIRM,
    RESEND,
    CANCEL,
    CHANGE_EMAIL
}
