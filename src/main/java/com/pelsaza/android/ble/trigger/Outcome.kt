/*
 * The result of starting an advertisement: success, or failure with its error code.
 */
package com.pelsaza.android.ble.trigger

sealed class Outcome {
    object Success : Outcome()
    class Failure(val errorCode: Int) : Outcome()
}
