/*
 * Reads the reimburse-me fragment's optional source argument from a Bundle, with Setup as the
 * default.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LirReimburseMeFragmentArgs(
    val source: LirScreenId = LirScreenId.Setup,
    ) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirReimburseMeFragmentArgs {
            // The class loader is set before any read, so a LirScreenId stored in the bundle is
            // rebuilt with this app's classes.
            bundle.setClassLoader(LirReimburseMeFragmentArgs::class.java.classLoader)
            val __source : LirScreenId?
            if (bundle.containsKey("source")) {
                // If LirScreenId were neither Parcelable nor Serializable, a present key would
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    __source = bundle.get("source") as LirScreenId?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LirScreenId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Without the key the source is Setup. For example, an empty bundle yields
                // LirReimburseMeFragmentArgs(Setup).
                __source = LirScreenId.Setup
            }
            return LirReimburseMeFragmentArgs(__source)
        }
    }
}
