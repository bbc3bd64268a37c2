/*
 * Builds the navigation requests for two back-navigation actions. Each request pairs a fixed
 * action id resource with an argument Bundle that is rebuilt on every getArguments call. The
 * companion factories are the entry points, and the archetype factory leaves coverage info null.
 * Enum-like argument types are written as Parcelable or Serializable depending on which interface
 * the type implements, and that is checked at runtime.
 */
package com.garnoto.tile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.lir.LirCoverageInfo
import com.garnoto.tile.lir.LirScreenId
import java.io.Serializable

class LirProtectDirections {
    companion object {
        fun navBackLirArchetypeFragment(nodeId: String, source: LirScreenId): NavDirections =
            NavBackLirArchetypeFragment(nodeId, source)

        fun navBackLirReimbursement(source: LirScreenId): NavDirections =
            NavBackLirReimbursement(source)
    }

    data class NavBackLirReimbursement(
        val source: LirScreenId = LirScreenId.Setup
    ) : NavDirections {
        override fun getActionId(): Int = R.id.navBackLirReimbursement
        @SuppressWarnings("CyclomaticComplexMethod")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs against the LirScreenId class, not the instance, so for a given
                // build the same branch is taken every time. If LirScreenId implements neither
                // interface, no "source" key is written.
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }

    data class NavBackLirArchetypeFragment(
        val nodeId: String,
        val coverageInfo: LirCoverageInfo?,
        val source: LirScreenId
    ) : NavDirections {
        /**
         * Used by the companion factory, so coverageInfo is null unless the primary constructor is
         * called directly.
         */
        constructor(nodeId: String, source: LirScreenId) : this(nodeId, null, source)

        override fun getActionId(): Int = R.id.navBackLirArchetypeFragment

        @SuppressWarnings("CyclomaticComplexMethod")

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("node_id", this.nodeId)
                // The "source" handling matches NavBackLirReimbursement: Parcelable wins if both
                // interfaces apply, and the key is omitted if neither does.
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    // The nullable cast lets a null coverageInfo through, so the key is written
                    // with a null value rather than skipped.
                    result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
                } else {
                    // This throws whenever LirCoverageInfo implements neither interface, even when
                    // coverageInfo itself is null.
                    throw UnsupportedOperationException(
                        LirCoverageInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
