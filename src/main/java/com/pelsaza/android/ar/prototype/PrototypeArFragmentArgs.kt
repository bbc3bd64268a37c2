/*
 * Turns a navigation argument Bundle into a typed holder for the required nodeId string, and
 * rejects bundles where that key is absent or maps to null.
 */
package com.pelsaza.android.ar.prototype

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrototypeArFragmentArgs(
    val nodeId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PrototypeArFragmentArgs {
            bundle.classLoader = PrototypeArFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value fail with separate messages.
            if (!bundle.containsKey("nodeId"))
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            val nodeId = bundle.getString("nodeId")
                ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
            return PrototypeArFragmentArgs(nodeId)
        }
    }
}
