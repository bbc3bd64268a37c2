/*
 * Treats only HTTP status 200 as success, so 201 or 204 return false.
 */
package com.pelsaza.android.network

object ResponseCode {
    fun isSuccess(responseCode: Int) = responseCode == 200
}
