/*
 * Rebuilds the two required battery replacement arguments from a SavedStateHandle, rejecting any
 * missing or null value. Each argument goes through the same three checks in turn: the key must be
 * present, its class must be Parcelable or Serializable, and the stored value must be non-null.
 * The first failed check throws, so the second argument is never read once the first fails. For
 * example, a handle holding only replacementsFragmentConfig passes the first block and throws the
 * missing-dcsData error at the second.
 */
package com.garnoto.tile.replacements

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments of nav_replacements' batteryReplacementFragment. Both are required and neither may be
 * null; ReplacementStartFragmentDirections.ActionToBatteryReplacement puts them under these keys.
 */
data class BatteryReplacementFragmentArgs(
    val replacementsFragmentConfig: ReplacementsFragmentConfig,
    val dcsData: ReplacementsDcsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BatteryReplacementFragmentArgs {
            val replacementsFragmentConfig: ReplacementsFragmentConfig?
            if (savedStateHandle.contains("replacementsFragmentConfig")) {
                // The check runs on the class, not on the stored value, so it gives the same
                // answer on every call and fails only if ReplacementsFragmentConfig implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)
                ) {
                    replacementsFragmentConfig = savedStateHandle.get<ReplacementsFragmentConfig?>("replacementsFragmentConfig")
                } else {
                    throw UnsupportedOperationException(ReplacementsFragmentConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is its own error, separate from a missing key:
                // contains is true but the value is null.
                if (replacementsFragmentConfig == null) {
                    throw IllegalArgumentException("Argument \"replacementsFragmentConfig\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"replacementsFragmentConfig\" is missing and does not have an android:defaultValue")
            }

            // Same three checks as replacementsFragmentConfig, under the key dcsData.
            val dcsData: ReplacementsDcsData?
            if (savedStateHandle.contains("dcsData")) {
                if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)
                ) {
                    dcsData = savedStateHandle.get<ReplacementsDcsData?>("dcsData")
                } else {
                    throw UnsupportedOperationException(ReplacementsDcsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (dcsData == null) {
                    throw IllegalArgumentException("Argument \"dcsData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dcsData\" is missing and does not have an android:defaultValue")
            }

            // Both values are non-null here, since every other path has thrown.
            return BatteryReplacementFragmentArgs(replacementsFragmentConfig, dcsData)
        }
    }
}
