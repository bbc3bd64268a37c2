/*
 * Defines the two navigation directions that ReplacementStartFragment passes to navigate(). Each
 * one pairs a nav-graph action id with a Bundle built from a fragment config and DCS data. The
 * arguments go under the keys "replacementsFragmentConfig" and "dcsData", and the destination's
 * arguments must use these same keys. The two classes build their bundles in the same way and
 * differ only in their action id.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

class ReplacementStartFragmentDirections {

    /**
     * ReplacementStartFragment sends this direction from openShippingAddressScreen.
     */
    internal data class ActionToBatteryReplacement(
        val replacementsFragmentConfig: ReplacementsFragmentConfig,
        val dcsData: ReplacementsDcsData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToBatteryReplacement

        /**
         * A new Bundle is built on each call. Unlike ReplacementStartFragmentArgs.toBundle, a type
         * that implements neither interface throws UnsupportedOperationException here, when the
         * navigation reads the arguments, instead of leaving the key out.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                    putParcelable(
                        "replacementsFragmentConfig",
                        this@ActionToBatteryReplacement.replacementsFragmentConfig as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                    putSerializable(
                        "replacementsFragmentConfig",
                        this@ActionToBatteryReplacement.replacementsFragmentConfig as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(ReplacementsFragmentConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // ReplacementsDcsData implements Parcelable, so this first branch is the one taken
                // for it.
                if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                    putParcelable("dcsData", this@ActionToBatteryReplacement.dcsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                    putSerializable("dcsData", this@ActionToBatteryReplacement.dcsData as Serializable)
                } else {
                    throw UnsupportedOperationException(ReplacementsDcsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            }
    }

    /**
     * ReplacementStartFragment sends this direction from openReplacementScreen.
     */
    internal data class ActionToRebattReplaceBatteryUpsell(
        val replacementsFragmentConfig: ReplacementsFragmentConfig,
        val dcsData: ReplacementsDcsData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToRebattReplaceBatteryUpsell

        /**
         * The keys and branching match ActionToBatteryReplacement.getArguments, so change both
         * together when the destination's arguments change.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                    putParcelable(
                        "replacementsFragmentConfig",
                        this@ActionToRebattReplaceBatteryUpsell.replacementsFragmentConfig as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                    putSerializable(
                        "replacementsFragmentConfig",
                        this@ActionToRebattReplaceBatteryUpsell.replacementsFragmentConfig as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(ReplacementsFragmentConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                    putParcelable("dcsData", this@ActionToRebattReplaceBatteryUpsell.dcsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                    putSerializable("dcsData", this@ActionToRebattReplaceBatteryUpsell.dcsData as Serializable)
                } else {
                    throw UnsupportedOperationException(ReplacementsDcsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            }
    }
}
