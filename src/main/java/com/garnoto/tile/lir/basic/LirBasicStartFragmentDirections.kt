/*
 * Defines the four navigation actions that leave the basic start screen, each pairing an action id
 * resource with an argument Bundle built in getArguments. Three actions have companion factories,
 * but the ineligible-registration action does not, so callers construct that data class directly
 * with the day count. Screen-id arguments are stored by checking at runtime whether LirScreenId
 * implements Parcelable or Serializable.
 */
package com.garnoto.tile.lir.basic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.garnoto.tile.lir.LirScreenId
import java.io.Serializable

class LirBasicStartFragmentDirections private constructor() {
  /**
   * No default value is given, so the day count must always be supplied.
   */
  data class ActionLirBasicStartFragmentToLirInEligibleRegistrationFragment(
    val daySinceActivation: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_LirBasicStartFragment_to_lirInEligibleRegistrationFragment


    override fun getArguments(): Bundle {
        val result = Bundle()
        // This is stored as an Int, so the destination must read it with the matching integer
        // accessor.
        result.putInt("daySinceActivation", this.daySinceActivation)
        return result
      }
  }

  data class ActionLirBasicStartFragmentToLirBasicReimburseMeFragment(
    val showRegistrationCompletedScreen: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_LirBasicStartFragment_to_lirBasicReimburseMeFragment


    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("showRegistrationCompletedScreen",
            this.showRegistrationCompletedScreen)
        return result
      }
  }


  data class ActionLirBasicStartFragmentToLirCountdown(
    val source: LirScreenId = LirScreenId.BasicRegistration
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_LirBasicStartFragment_to_lirCountdown

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends only on the LirScreenId class. If that class implements neither
        // interface, the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  data class ActionLirBasicStartFragmentToLirPostClaimFragment(
    val source: LirScreenId = LirScreenId.BasicRegistration
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_LirBasicStartFragment_to_lirPostClaimFragment


    @SuppressWarnings("CyclomaticComplexMethod")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  companion object {

    fun toLirBasicReimburseMeFragment(showRegistrationCompletedScreen: Boolean = false): NavDirections =
        ActionLirBasicStartFragmentToLirBasicReimburseMeFragment(showRegistrationCompletedScreen)

    /**
     * Because there are no parameters, a caller needing a different source must construct the data
     * class directly.
     */
    fun toLirCountdown(): NavDirections = ActionLirBasicStartFragmentToLirCountdown()

    fun toLirPostClaimFragment(): NavDirections = ActionLirBasicStartFragmentToLirPostClaimFragment()
  }
}
