/*
 * Builds the navigation from the coverage-details screen to the photo set-up screen. The action
 * carries the node id and source screen in a Bundle, under the keys "node_id" and "source". The
 * outer class has only a private constructor and an empty companion, so it cannot be created.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

class LirCoverageDetailsFragmentDirections private constructor() {
    /**
     * Gives the action id and the argument Bundle that the navigation controller uses for this
     * route.
     */
    data class ActionLirCoverageDetailsFragmentToLirSetUpPhotoFragment2(
        val nodeId: String,
        val source: LirScreenId
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirCoverageDetailsFragment_to_lirSetUpPhotoFragment2

        @Suppress("DEPRECATION")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("node_id", this.nodeId)
                // Parcelable is tried before Serializable. If LirScreenId is neither, the bundle
                // holds only "node_id".
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }

    companion object {
    }
}
