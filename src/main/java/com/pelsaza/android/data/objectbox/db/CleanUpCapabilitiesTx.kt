/*
 * Runs one of three actions chosen by accessFlags, casting targetRef to the type that action
 * needs: a capability cleanup, debug logging of the current API base URLs, or a ToMany call.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.network.NetworkManager
import io.objectbox.relation.ToMany
import timber.log.Timber

class CleanUpCapabilitiesTx(@JvmField val targetRef: Any?, @JvmField val accessFlags: Int) : Runnable {

    override fun run() {
        // A targetRef that doesn't match the flag's type throws ClassCastException, and any flag
        // other than 0 or 1 takes the ToMany branch.
        when (accessFlags) {
            0 -> ObjectBoxCapabilityDb.cleanUpCapabilitiesInTx(targetRef as ObjectBoxCapabilityDb)
            1 -> {
                val ddtObjectbox = (targetRef as NetworkManager).apiEndpoints
                Timber.d("current api base=${ddtObjectbox.apiV1Url}")
                val repository = ddtObjectbox.apiEndpointRepository
                Timber.d(
                    "current ddt api base=${repository.ddtProtocol}${repository.ddtHost}/api/v1"
                )
            }
            else -> ToMany.a(targetRef as ToMany<*>)
        }
    }
}
