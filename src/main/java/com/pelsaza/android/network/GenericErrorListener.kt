/*
 * Error callback that ChangePasswordCallListener and GenericCallListener both inherit.
 */
package com.pelsaza.android.network

interface GenericErrorListener {
    fun onError()
}
