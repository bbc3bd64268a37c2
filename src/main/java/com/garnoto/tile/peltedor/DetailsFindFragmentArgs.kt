/*
 * Holds the find screen's navigation arguments and rebuilds them from a Bundle. Both keys are
 * required: fromBundle throws IllegalArgumentException if either key is absent. Volume can still
 * come back null when its key is present with a null value.
 */
package com.garnoto.tile.peltedor

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsFindFragmentArgs(
    val volume: String?,
    val waitForFirstConnect: Boolean,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFindFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(DetailsFindFragmentArgs::class.java.classLoader)
            val __volume: String?
            if (bundle.containsKey("volume")) {
                __volume = bundle.getString("volume")
            } else {
                throw IllegalArgumentException("Required argument \"volume\" is missing and does not have an android:defaultValue")
            }
            val __waitForFirstConnect: Boolean
            if (bundle.containsKey("waitForFirstConnect")) {
                // getBoolean is reached only after containsKey, so its false default never stands
                // in for a missing key.
                __waitForFirstConnect = bundle.getBoolean("waitForFirstConnect")
            } else {
                throw IllegalArgumentException("Required argument \"waitForFirstConnect\" is missing and does not have an android:defaultValue")
            }
            return DetailsFindFragmentArgs(
                volume = __volume,
                waitForFirstConnect = __waitForFirstConnect,
            )
        }
    }
}
