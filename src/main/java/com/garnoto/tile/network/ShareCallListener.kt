package com.garnoto.tile.network

import com.pelsaza.android.network.GenericCallListener

/**
 * Result of sharing a tile with an email address. onSuccess: shared with an account; onNotFound
 * (HTTP 404, no account for the address): the share went out as an invite, reported through
 * onShareCallFinished; onComplete: the share failed; onError: no network.
 *
 * The extra callbacks default to those of GenericCallListener, so a caller overrides only what it
 * tells apart.
 */
interface ShareCallListener : GenericCallListener {

    fun onShareCallFinished() {
        onSuccess()
    }

    fun onNotFound() {
        onShareCallFinished()
    }

    fun onFailure() {
        onComplete()
    }

    /**
     * Only exactly 404 reaches onNotFound; every other code goes to onFailure.
     */
    fun onFailure(code: Int, failureMessage: String) {
        if (code == 404) {
            onNotFound()
        } else {
            onFailure()
        }
    }

    fun onError(errorMessage: String) {
        onError()
    }
}
