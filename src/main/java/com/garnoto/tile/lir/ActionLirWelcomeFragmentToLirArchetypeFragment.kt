/*
 * Describes the navigation step from the welcome screen to the archetype screen. The navigation
 * library takes the graph action from getActionId and the destination's arguments from
 * getArguments. That Bundle holds the node id, the source screen id and a coverage info that is
 * always null here. equals, hashCode and toString cover those same three fields.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

internal class ActionLirWelcomeFragmentToLirArchetypeFragment(
    val source: LirScreenId,
    val nodeId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_lirWelcomeFragment_to_lirArchetypeFragment

    // This action never carries coverage info.
    val coverageInfo: LirCoverageInfo? = null

        @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("node_id", this.nodeId)
            // The branch is chosen by the declared type, not by the value, so every call takes the
            // same one. If LirScreenId is neither Parcelable nor Serializable, no "source" entry
            // is written.
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // The null coverage info is still stored, so whichever of the first two branches runs,
            // the Bundle gets a "coverageInfo" key holding null.
            if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putSerializable("coverageInfo",
                    this.coverageInfo as Serializable?
                )
            } else {
                // This test is also on the type alone, so it either throws on every call or never
                // does.
                throw UnsupportedOperationException(LirCoverageInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionLirWelcomeFragmentToLirArchetypeFragment

        if (nodeId != other.nodeId) return false
        if (coverageInfo != other.coverageInfo) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nodeId.hashCode()
        // A null coverage info adds 0, so the hash here always reduces to 31 * (31 * nodeId hash)
        // + source hash.
        result = 31 * result + (coverageInfo?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLirWelcomeFragmentToLirArchetypeFragment(nodeId=$nodeId, coverageInfo=$coverageInfo, source=$source)"
    }
}
