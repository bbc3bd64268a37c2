/*
 * Describes the navigation step from the welcome screen to the registration screen, carrying a
 * node id, a source screen id and an optional coverage info. getArguments turns these into the
 * Bundle the destination receives. equals, hashCode and toString use the same three fields, so
 * instances with equal values compare and hash alike.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

internal class ActionLirWelcomeFragmentToLirRegistrationFragment(
    val coverageInfo: LirCoverageInfo?,
    val source: LirScreenId,
    val nodeId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_lirWelcomeFragment_to_lirRegistrationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("node_id", this.nodeId)
            // Both type checks test the declared classes, so the branch taken never changes
            // between calls. A type that is neither Parcelable nor Serializable leaves its key out
            // of the Bundle without any error.
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putSerializable("coverageInfo",
                    this.coverageInfo as Serializable?
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionLirWelcomeFragmentToLirRegistrationFragment

        if (nodeId != other.nodeId) return false
        if (source != other.source) return false
        if (coverageInfo != other.coverageInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nodeId.hashCode()
        result = 31 * result + source.hashCode()
        // A null coverage info adds 0. An instance holding null and one whose coverage info hashes
        // to 0 can then share a hash, but equals still tells them apart.
        result = 31 * result + (coverageInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionLirWelcomeFragmentToLirRegistrationFragment(nodeId=$nodeId, source=$source, coverageInfo=$coverageInfo)"
    }
}
