/*
 * Describes the move from the what-happened screen to the claim screen. The action carries the
 * tile's node id, the source screen and optional coverage info, loss info and claim application
 * id. getArguments packs them into a Bundle under fixed keys for the claim navigation action id.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

/**
 * The private constructor means the class only serves as a namespace for the nested action.
 */
class LirWhatHappenedFragmentDirections private constructor() {
    data class ActionLirWhatHappenedFragmentToLirClaim(
        val nodeId: String,
        val source: LirScreenId,
        val coverageInfo: LirCoverageInfo? = null,
        val lostInfo: LirWhatHappenedInfo? = null,
        val claimApplicationUuid: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirWhatHappenedFragment_to_lirClaim

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("node_id", this.nodeId)
            // Each typed field is written as Parcelable when its class implements it, otherwise as
            // Serializable. A class that is neither is not written at all.
            if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                // A null coverageInfo is still put under its key, as a null entry rather than an
                // absent key.
                result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(LirWhatHappenedInfo::class.java)) {
                result.putParcelable("lostInfo", this.lostInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LirWhatHappenedInfo::class.java)) {
                result.putSerializable("lostInfo", this.lostInfo as Serializable?)
            }
            // A null claimApplicationUuid is likewise stored as a null string under its key.
            result.putString("claimApplicationUuid", this.claimApplicationUuid)
            return result
        }
    }
}
