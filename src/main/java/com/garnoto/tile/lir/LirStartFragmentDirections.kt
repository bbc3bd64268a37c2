/*
 * Builds the navigation actions that leave the start screen, each pairing a fixed action id with a
 * Bundle of its arguments. A caller creates one of the three data classes and hands it to the
 * navigation controller, which reads getActionId and getArguments.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.pelsaza.android.data.table.Tile.ProtectStatus
import java.io.Serializable

/**
 * The private constructor leaves the class only as a holder for the action types.
 */
class LirStartFragmentDirections private constructor() {
  data class ActionLirStartFragmentToLirBasic(
    public val protectStatus: ProtectStatus = ProtectStatus.SETUP
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirStartFragment_to_lir_basic

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle writer by checking at run time whether ProtectStatus is Parcelable,
        // then Serializable; if it is neither, no protect_status entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
          result.putParcelable("protect_status", this.protectStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtectStatus::class.java)) {
          result.putSerializable("protect_status", this.protectStatus as Serializable)
        }
        return result
      }
  }

  /**
   * nodeId has no default, so every caller must pass it, though null is allowed and is stored as a
   * null string under node_id.
   */
  data class ActionLirStartFragmentToLirLegalFragment(
    public val screen: String = "detail_screen",
    public val discoveryPoint: String = "item_reimbursement",
    public val nodeId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirStartFragment_to_lirLegalFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("screen", this.screen)
        result.putString("discovery_point", this.discoveryPoint)
        result.putString("node_id", this.nodeId)
        return result
      }
  }

  /**
   * Both arguments have defaults, so ActionLirStartFragmentToLirProtect() sends SETUP and a null
   * node_id.
   */
  data class ActionLirStartFragmentToLirProtect(
    public val protectStatus: ProtectStatus = ProtectStatus.SETUP,
    public val nodeId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirStartFragment_to_lir_protect

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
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
