/*
 * Builds the NavDirections for the four actions that leave the archetype screen. Each is a data
 * class that holds its arguments and packs them into a Bundle under the keys its destination
 * reads. For each argument type, every class decides at runtime whether to store it as Parcelable
 * or Serializable, using isAssignableFrom on the declared class. Only the reimburse-me action
 * throws when the screen id type is neither; the others leave that key out.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

/**
 * Directions out of the archetype screen. The private constructor stops anyone from creating an
 * instance.
 */
class LirArchetypeFragmentDirections private constructor() {

    /**
     * Both arguments have defaults, so the countdown action can be created with no arguments,
     * giving source Setup and protect status ON.
     */
    data class ActionLirArchetypeFragmentToLirCountdown(
        val source: LirScreenId = LirScreenId.Setup,
        val protectStatus: ProtectStatus = ProtectStatus.ON
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirArchetypeFragment_to_lirCountdown

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type that is both is stored with putParcelable. A
            // type that is neither leaves source out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // Stored under protect_status, not under the property's own name.
            if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                result.putParcelable("protect_status", this.protectStatus as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                result.putSerializable("protect_status", this.protectStatus as Serializable)
            }
            return result
        }
    }

    data class ActionLirArchetypeFragmentToLirReimburseMeFragment(
        val source: LirScreenId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirArchetypeFragment_to_lirReimburseMeFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // Unlike the other actions, a source type that cannot go into a bundle fails here,
                // as soon as the arguments are built.
                throw UnsupportedOperationException(LirScreenId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class ActionLirArchetypeFragmentToLirSetUpPhotoFragment(
        val source: LirScreenId,
        val nodeId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirArchetypeFragment_to_lirSetUpPhotoFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // nodeId is non-null, so node_id always has a value.
            result.putString("node_id", this.nodeId)
            return result
        }
    }

    /**
     * nodeId and source are required; coverageInfo and claimApplicationUuid default to null, so a
     * claim can start without them.
     */
    data class ActionLirArchetypeFragmentToLirClaim(
        val nodeId: String,
        val source: LirScreenId,
        val coverageInfo: LirCoverageInfo? = null,
        val claimApplicationUuid: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirArchetypeFragment_to_lirClaim

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("node_id", this.nodeId)
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                // A null coverageInfo is still put under its key as a null value, through the
                // nullable cast.
                result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
            }
            // A null uuid is stored under claimApplicationUuid as a null string.
            result.putString("claimApplicationUuid", this.claimApplicationUuid)
            return result
        }
    }
}
