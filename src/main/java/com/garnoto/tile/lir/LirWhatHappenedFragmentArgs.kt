/*
 * Holds the navigation argument for the what-happened screen, which is the LirScreenId that led
 * there and defaults to Setup. fromBundle rebuilds it from a Bundle. equals, hashCode and toString
 * depend only on source, so two instances with the same source are equal.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class LirWhatHappenedFragmentArgs(
    val source: LirScreenId = LirScreenId.Setup
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirWhatHappenedFragmentArgs {
            // The class loader is set before reading so a Parcelable or Serializable source can be
            // rebuilt from the Bundle.
            bundle.setClassLoader(LirWhatHappenedFragmentArgs::class.java.classLoader)
            val __source : LirScreenId?
            if (bundle.containsKey("source")) {
                // This test is on the type, not the stored value: if LirScreenId were neither
                // Parcelable nor Serializable, any bundle holding "source" would fail with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    __source = bundle.get("source") as LirScreenId?
                } else {
                    throw UnsupportedOperationException(LirScreenId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException.
                // Only a missing key falls back to Setup.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = LirScreenId.Setup
            }
            return LirWhatHappenedFragmentArgs(__source)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LirWhatHappenedFragmentArgs) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        return result
    }

    override fun toString(): String {
        return "LirWhatHappenedFragmentArgs(source=$source)"
    }
}
