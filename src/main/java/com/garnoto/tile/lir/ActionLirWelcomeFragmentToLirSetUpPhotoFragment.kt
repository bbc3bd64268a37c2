/*
 * Describes the navigation step from the welcome screen to the photo set-up screen, carrying only
 * a node id and a source screen id. getArguments packs both into a Bundle, and equals and hashCode
 * compare and hash exactly these two fields.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

internal class ActionLirWelcomeFragmentToLirSetUpPhotoFragment(
    val source: LirScreenId,
    val nodeId: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_lirWelcomeFragment_to_lirSetUpPhotoFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The keys are plain string literals, so the destination must read "node_id" and
            // "source" with the same spelling.
            result.putString("node_id", this.nodeId)
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionLirWelcomeFragmentToLirSetUpPhotoFragment

        if (nodeId != other.nodeId) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, with a nodeId hash of 5 and a source hash of 2, the result is 31 * 5 + 2 =
        // 157.
        var result = nodeId.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLirWelcomeFragmentToLirSetUpPhotoFragment(nodeId=$nodeId, source=$source)"
    }
}
