package com.pelsaza.android.network

/**
 * Told when a request comes back unauthorized or with a failed precondition.
 */
interface NetworkListener {
    fun onUnauthorized()

    fun onPreconditionFailed()
}
