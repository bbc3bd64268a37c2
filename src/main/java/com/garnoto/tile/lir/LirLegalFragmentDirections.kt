package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

/**
 * Directions out of the legal screen. The private constructor stops anyone from creating an
 * instance.
 */
class LirLegalFragmentDirections private constructor() {

    /**
     * Uses the same keys as LirStartFragmentDirections.ActionLirStartFragmentToLirProtect, so the
     * protect graph reads the node id the same way from either screen.
     */
    data class ActionLirLegalFragmentToLirProtect(
        val protectStatus: ProtectStatus = ProtectStatus.SETUP,
        val nodeId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_lirLegalFragment_to_lir_protect

        @SuppressWarnings("CheckResult")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                result.putParcelable("protect_status", this.protectStatus as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
                result.putSerializable("protect_status", this.protectStatus as Serializable)
            }
            result.putString("node_id", this.nodeId)
            return result
        }
    }
}
