/*
 * Describes the one navigation action from the LIR cancelled screen to the rebatt instructions
 * screen as a NavDirections value that pairs a fixed action id with a Bundle of arguments. Callers
 * get it from newRebattInstructionsAction. A navigation controller then reads getActionId and
 * getArguments. Each argument goes under a fixed string key, and a run-time check on the
 * argument's declared class picks putParcelable or putSerializable. The receiving screen must read
 * the same keys with the matching getter.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsFragmentConfig
import com.garnoto.tile.replacements.TroubleshootSource
import java.io.Serializable

/**
 * The private constructor stops the outer class from being created; it only groups the nested
 * action and the companion factory.
 */
class LirCancelledFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal arguments compare equal and hash alike. Every
     * argument has a default, so a bare constructor call gives COVERAGE_SUSPENDED and two nulls.
     */
    data class ActionLirCancelledFragmentToRebattInstructionsFragment(
        val troubleshootSource: TroubleshootSource =
            TroubleshootSource.COVERAGE_SUSPENDED,
        val replacementsFragmentConfig: ReplacementsFragmentConfig? = null,
        val dcsData: ReplacementsDcsData? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_lirCancelledFragment_to_rebattInstructionsFragment

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The test runs on the declared class, not on the value, so the same branch is
                // taken on every call. An enum class passes the Serializable test because
                // java.lang.Enum implements Serializable. If neither test passes, no
                // troubleshootSource entry is written.
                if (Parcelable::class.java.isAssignableFrom(
                        TroubleshootSource::class.java
                    )
                ) {
                    result.putParcelable("troubleshootSource",
                            this.troubleshootSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        TroubleshootSource::class.java
                    )
                ) {
                    result.putSerializable("troubleshootSource",
                            this.troubleshootSource as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(
                        ReplacementsFragmentConfig::class.java
                    )
                ) {
                    // The nullable cast lets a null config through, so the key is still stored but
                    // maps to null.
                    result.putParcelable("replacementsFragmentConfig",
                            this.replacementsFragmentConfig as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(
                        ReplacementsFragmentConfig::class.java
                    )
                ) {
                    result.putSerializable("replacementsFragmentConfig",
                            this.replacementsFragmentConfig as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
                    result.putParcelable("dcsData", this.dcsData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(
                        ReplacementsDcsData::class.java
                    )
                ) {
                    result.putSerializable("dcsData", this.dcsData as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults repeat the constructor's, so a call with no arguments gives directions
         * equal to a bare constructor call.
         */
        fun newRebattInstructionsAction(
            troubleshootSource: TroubleshootSource =
                TroubleshootSource.COVERAGE_SUSPENDED,
            replacementsFragmentConfig: ReplacementsFragmentConfig? = null,
            dcsData: ReplacementsDcsData? = null
        ): NavDirections = ActionLirCancelledFragmentToRebattInstructionsFragment(troubleshootSource, replacementsFragmentConfig, dcsData)
    }
}
