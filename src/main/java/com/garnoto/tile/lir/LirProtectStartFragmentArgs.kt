/*
 * Reads the start fragment's single protect_status argument from a Bundle, falling back to SETUP
 * when the key is absent.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

data class LirProtectStartFragmentArgs(
    val protectStatus: ProtectStatus = Tile.ProtectStatus.SETUP,
    ) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirProtectStartFragmentArgs {
            // Setting the class loader lets custom Parcelable or Serializable values in the bundle
            // be rebuilt with this app's classes.
            bundle.setClassLoader(LirProtectStartFragmentArgs::class.java.classLoader)
            val __protectStatus : ProtectStatus?
            if (bundle.containsKey("protect_status")) {
                // The cast below is attempted only if ProtectStatus is Parcelable or Serializable;
                // otherwise any bundle carrying the key throws.
                if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                    __protectStatus = bundle.get("protect_status") as ProtectStatus?
                    if (__protectStatus == null) {
                        // A key that is present but holds null is rejected rather than defaulted.
                        throw IllegalArgumentException("Argument \"protect_status\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProtectStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gets the same SETUP default as the constructor.
                __protectStatus = Tile.ProtectStatus.SETUP
            }
            return LirProtectStartFragmentArgs(__protectStatus)
        }
    }
}
