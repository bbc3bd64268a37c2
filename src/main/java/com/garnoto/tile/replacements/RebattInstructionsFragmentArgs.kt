/*
 * Rebuilds the two required navigation arguments from a Bundle. fromBundle reads
 * replacementsFragmentConfig first and dcsData second. For each it checks that the key is present,
 * that the type can be stored in a Bundle, and that the stored value is non-null, and it throws on
 * the first failure, so a missing config is reported before anything about dcsData.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RebattInstructionsFragmentArgs(
    val replacementsFragmentConfig: ReplacementsFragmentConfig,
    val dcsData: ReplacementsDcsData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RebattInstructionsFragmentArgs {
            // The class loader is set so that app-defined Parcelable values can be unmarshalled
            // when the bundle is read.
            bundle.setClassLoader(RebattInstructionsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("replacementsFragmentConfig")) {
                throw IllegalArgumentException("Required argument \"replacementsFragmentConfig\" is missing and does not have an android:defaultValue")
            }
            // This depends only on the class, not on the bundled value, so it fails the same way
            // on every call if the type is neither Parcelable nor Serializable.
            if (!(Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java))) {
                throw UnsupportedOperationException(
                    "${ReplacementsFragmentConfig::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but mapped to null fails here with IllegalArgumentException,
            // and a value of another type makes the cast throw ClassCastException.
            val replacementsFragmentConfig = bundle.get("replacementsFragmentConfig") as ReplacementsFragmentConfig?
                ?: throw IllegalArgumentException("Argument \"replacementsFragmentConfig\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("dcsData")) {
                throw IllegalArgumentException("Required argument \"dcsData\" is missing and does not have an android:defaultValue")
            }
            if (!(Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java))) {
                throw UnsupportedOperationException(
                    "${ReplacementsDcsData::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Same null and type handling as the config above, applied to the analytics data.
            val dcsData = bundle.get("dcsData") as ReplacementsDcsData?
                ?: throw IllegalArgumentException("Argument \"dcsData\" is marked as non-null but was passed a null value.")
            return RebattInstructionsFragmentArgs(
                replacementsFragmentConfig,
                dcsData
            )
        }
    }
}
