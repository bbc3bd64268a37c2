/*
 * Outcome of a request: a value, or a ChangeEmailError.
 */
package com.pelsaza.changeemail.common

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: ChangeEmailError) : Result<Nothing>()
}
