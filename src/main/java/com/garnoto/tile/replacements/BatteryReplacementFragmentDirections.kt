/*
 * Builds the navigation step from the battery replacement screen to the battery instructions and
 * packs its two arguments into a Bundle. The companion factory returns a private data class. That
 * class's getArguments picks putParcelable or putSerializable for each argument by checking its
 * declared class, and throws if neither interface applies. The arguments are stored under the
 * fixed keys "replacementsFragmentConfig" and "dcsData".
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

/**
 * Directions out of the battery replacement screen: its instructions row opens the battery
 * instructions with the screen's own config and dcs data.
 */
class BatteryReplacementFragmentDirections private constructor() {

    /**
     * Being a data class, two directions built from equal arguments compare equal and hash alike.
     */
    private data class ActionToRebattInstruction(
        val replacementsFragmentConfig: ReplacementsFragmentConfig,
        val dcsData: ReplacementsDcsData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToRebattInstruction

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime value, so each type
            // always takes the same branch and the cast that follows cannot fail.
            if (Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                result.putParcelable("replacementsFragmentConfig", this.replacementsFragmentConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                result.putSerializable("replacementsFragmentConfig", this.replacementsFragmentConfig as Serializable)
            } else {
                // This fails only when getArguments is called, when navigation builds the Bundle,
                // not when the directions object is created.
                throw UnsupportedOperationException(ReplacementsFragmentConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                result.putParcelable("dcsData", this.dcsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                result.putSerializable("dcsData", this.dcsData as Serializable)
            } else {
                throw UnsupportedOperationException(ReplacementsDcsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The only way to create these directions, since both the outer class and the action class
         * have private construction.
         */
        fun actionToRebattInstruction(
            replacementsFragmentConfig: ReplacementsFragmentConfig,
            dcsData: ReplacementsDcsData
        ): NavDirections = ActionToRebattInstruction(replacementsFragmentConfig, dcsData)
    }
}
