/*
 * Describes the one navigation action from the LIR photo setup screen to the registration screen.
 * newRegistrationAction builds a data-class NavDirections whose getArguments writes the node id
 * under node_id. It then writes the source and the coverage info after run-time Parcelable or
 * Serializable checks on their declared classes, and leaves out any entry whose type passes
 * neither check.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

class LirSetUpPhotoFragmentDirections private constructor() {
    /**
     * coverageInfo has no constructor default although source does. So a direct constructor call
     * that skips source must name coverageInfo; the factory below passes null for it by default.
     */
    data class ActionLirSetUpPhotoFragmentToLirRegistrationFragment(
        val nodeId: String,
        val source: LirScreenId = LirScreenId.Setup,
        val coverageInfo: LirCoverageInfo?
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_lirSetUpPhotoFragment_to_lirRegistrationFragment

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
                    result.putParcelable("coverageInfo",
                            this.coverageInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)
                ) {
                    result.putSerializable("coverageInfo",
                            this.coverageInfo as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun newRegistrationAction(
            nodeId: String,
            source: LirScreenId = LirScreenId.Setup,
            coverageInfo: LirCoverageInfo? = null
        ): NavDirections = ActionLirSetUpPhotoFragmentToLirRegistrationFragment(nodeId, source, coverageInfo)
    }
}
