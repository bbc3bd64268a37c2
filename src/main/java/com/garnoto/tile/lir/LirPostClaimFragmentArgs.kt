/*
 * Turns the fragment's navigation Bundle into a data class with a single source field. If the
 * "source" key is missing, the result is BasicRegistration. A present key is cast to LirScreenId,
 * and a null value throws IllegalArgumentException.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class LirPostClaimFragmentArgs(
    public val source: LirScreenId = LirScreenId.BasicRegistration
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LirPostClaimFragmentArgs {
            // The class loader is set first so that values of the app's own classes can be
            // unmarshalled from the Bundle.
            bundle.classLoader = LirPostClaimFragmentArgs::class.java.classLoader
            val __source: LirScreenId
            if (bundle.containsKey("source")) {
                // If LirScreenId is neither Parcelable nor Serializable, this check fails at
                // runtime with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LirScreenId::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LirScreenId::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __source = bundle.get("source") as LirScreenId? ?:
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = LirScreenId.BasicRegistration
            }
            return LirPostClaimFragmentArgs(__source)
        }
    }
}
