/*
 * Builds the one navigation action from the registration form to the welcome screen. Its Bundle
 * stores nodeId under "node_id" and source under "source", matching the keys that
 * LirRegistrationFormFragmentArgs reads.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

/**
 * Navigation actions leaving [LirRegistrationFormFragment].
 */
public class LirRegistrationFormFragmentDirections private constructor() {
  private data class ActionLirRegistrationFormFragmentToLirWelcomeFragment(
    public val nodeId: String? = null,
    public val source: LirScreenId
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirRegistrationFormFragment_to_lirWelcomeFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // A null nodeId is stored as a null string under the key.
      result.putString("node_id", this.nodeId)
      // Parcelable is preferred; if LirScreenId were neither type, source would be left out of the
      // Bundle.
      if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      return result
    }
  }

  public companion object {
    public fun actionLirRegistrationFormFragmentToLirWelcomeFragment(
      nodeId: String? = null,
      source: LirScreenId = LirScreenId.Setup
    ): NavDirections = ActionLirRegistrationFormFragmentToLirWelcomeFragment(nodeId, source)
  }
}
