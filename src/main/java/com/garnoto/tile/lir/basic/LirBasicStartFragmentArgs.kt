/*
 * Navigation arguments for the start fragment: a single protect status read from the
 * "protect_status" key, or SETUP when that key is absent.
 */
package com.garnoto.tile.lir.basic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

data class LirBasicStartFragmentArgs(
    val protectStatus: ProtectStatus = ProtectStatus.SETUP
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirBasicStartFragmentArgs {
            // Set so the bundle can unmarshal the ProtectStatus value with this class's loader.
            bundle.setClassLoader(LirBasicStartFragmentArgs::class.java.classLoader)
            val __protectStatus : ProtectStatus
            if (bundle.containsKey("protect_status")) {
                // ProtectStatus is an enum, and enums are Serializable, so this check passes and
                // the throw branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                    // A key that is present but holds null throws, unlike an absent key, which
                    // falls back to SETUP.
                    __protectStatus = bundle.get("protect_status") as ProtectStatus?
                            ?: throw IllegalArgumentException("Argument \"protect_status\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProtectStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __protectStatus = ProtectStatus.SETUP
            }
            return LirBasicStartFragmentArgs(__protectStatus)
        }
    }
}
