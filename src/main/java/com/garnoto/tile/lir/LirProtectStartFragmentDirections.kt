/*
 * Lists five navigation actions from the LIR protect start screen. Each is a data class
 * implementing NavDirections that pairs a fixed action id with a Bundle of its arguments. A
 * navigation controller reads getActionId and then getArguments, and each getArguments call builds
 * a new Bundle. Strings go in with putString; other values go in with putParcelable or
 * putSerializable, chosen by a run-time check on the declared class. Depending on the action, a
 * type that passes neither check either makes getArguments throw UnsupportedOperationException or
 * leaves that key out. The key names mix styles, node_id and protect_status beside camelCase ones,
 * and each destination must read those exact names.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsFragmentConfig
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

class LirProtectStartFragmentDirections private constructor() {
    /**
     * Both arguments are optional, so a bare call gives a null nodeId and LirScreenId.Setup as the
     * source.
     */
    data class ActionLirProtectStartFragmentToLirWelcomeFragment(
        val nodeId: String? = null,
        val source: LirScreenId = LirScreenId.Setup
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirProtectStartFragment_to_lirWelcomeFragment

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // putString with a null nodeId stores a null value under node_id; it does not
                // leave the key out.
                result.putString("node_id", this.nodeId)
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }

    /**
     * The source has no default, so every caller must pass one.
     */
    data class ActionLirProtectStartFragmentToLirReimburseMeFragment2(
        val source: LirScreenId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirProtectStartFragment_to_lirReimburseMeFragment2

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java))
                {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    // Reached only if LirScreenId is neither Parcelable nor Serializable. The
                    // exception comes from getArguments, so it surfaces when navigation asks for
                    // the arguments, not when the action is built.
                    throw UnsupportedOperationException(LirScreenId::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The defaults give source Setup and protectStatus ON, the same as newCountdownAction. So the
     * factory and the constructor produce equal instances for the same input.
     */
    data class ActionLirProtectStartFragmentToLirCountdown(
        val source: LirScreenId = LirScreenId.Setup,
        val protectStatus: ProtectStatus = ProtectStatus.ON
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirProtectStartFragment_to_lirCountdown

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java))
                {
                    result.putSerializable("source", this.source as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                    // The status is stored under protect_status, not protectStatus, so the
                    // destination must read that exact key.
                    result.putParcelable("protect_status", this.protectStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)
                ) {
                    result.putSerializable("protect_status", this.protectStatus as Serializable)
                }
                return result
            }
    }

    /**
     * Both arguments are required and non-null, so the non-null casts below never meet a null.
     */
    data class ActionLirProtectStartFragmentToRebattInstructionsFragment(
        val replacementsFragmentConfig: ReplacementsFragmentConfig,
        val dcsData: ReplacementsDcsData
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_lirProtectStartFragment_to_rebattInstructionsFragment

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The config is checked and written before dcsData. If its type passed neither
                // test, the exception would fire before dcsData is looked at.
                if (Parcelable::class.java.isAssignableFrom(ReplacementsFragmentConfig::class.java)) {
                    result.putParcelable("replacementsFragmentConfig",
                            this.replacementsFragmentConfig as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                ReplacementsFragmentConfig::class.java
                            ))
                {
                    result.putSerializable("replacementsFragmentConfig",
                            this.replacementsFragmentConfig as Serializable)
                } else {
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

    /**
     * The constructor order is nodeId, coverageInfo, source, while getArguments writes node_id,
     * source, coverageInfo. Only the keys matter in the Bundle, not the order of writes.
     */
    data class ActionLirProtectStartFragmentToLirArchetypeFragment(
        val nodeId: String,
        val coverageInfo: LirCoverageInfo?,
        val source: LirScreenId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirProtectStartFragment_to_lirArchetypeFragment

            @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("node_id", this.nodeId)
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    // A null coverageInfo passes the nullable cast and is stored as a null value
                    // under coverageInfo.
                    result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
                } else {
                    throw UnsupportedOperationException(LirCoverageInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Only the countdown action has a companion factory. It returns the directions typed as
         * NavDirections, so callers do not see the concrete class.
         */
        fun newCountdownAction(
            source: LirScreenId = LirScreenId.Setup,
            protectStatus: ProtectStatus = ProtectStatus.ON
        ): NavDirections = ActionLirProtectStartFragmentToLirCountdown(source, protectStatus)
    }
}
