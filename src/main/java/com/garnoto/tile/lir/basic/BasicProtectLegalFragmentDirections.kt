/*
 * Describes the single navigation action from the basic legal screen to the reimburse-me screen.
 * The private constructor means callers use the companion factory or the nested data class and
 * never instantiate the outer class.
 */
package com.garnoto.tile.lir.basic

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class BasicProtectLegalFragmentDirections private constructor() {
  data class ActionBasicProtectLegalFragmentToLirBasicReimburseMeFragment(
    val showRegistrationCompletedScreen: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_basicProtectLegalFragment_to_lirBasicReimburseMeFragment


    /**
     * The flag is always written, so the destination gets false when the caller passes nothing.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("showRegistrationCompletedScreen",
            this.showRegistrationCompletedScreen)
        return result
      }
  }

  companion object {

    fun toLirBasicReimburseMeFragment(showRegistrationCompletedScreen: Boolean = false): NavDirections =
        ActionBasicProtectLegalFragmentToLirBasicReimburseMeFragment(showRegistrationCompletedScreen)
  }
}
