/*
 * Packs a new email, an old email and a password into one navigation action toward the
 * email-address confirmation screen. The companion factory builds the action. Navigation then uses
 * its action id and a Bundle of three string arguments. Equality compares all three fields, and
 * hashing folds them in the same order.
 */
package com.pelsaza.changeemail.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class ConfirmPasswordFragmentDirections private constructor() {
  companion object {
    fun actionConfirmEmailAddressFragment(
      newEmail: String,
      oldEmail: String,
      password: String
    ): NavDirections = ActionConfirmEmailAddressFragment(newEmail, oldEmail, password)
  }

  class ActionConfirmEmailAddressFragment(
    public val newEmail: String,
    public val oldEmail: String,
    public val password: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_confirm_email_address_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Each key must match the argument name the destination reads, and Bundle keys are
        // case-sensitive.
        result.putString("newEmail", this.newEmail)
        result.putString("oldEmail", this.oldEmail)
        result.putString("password", this.password)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmEmailAddressFragment) return false
      if (this.newEmail != other.newEmail) return false
      if (this.oldEmail != other.oldEmail) return false
      if (this.password != other.password) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = newEmail.hashCode()
      // This is a 31-multiplier fold. For field hashes a, b and c, the result is (31*a + b)*31 +
      // c, and Int overflow wraps silently.
      result = 31 * result + oldEmail.hashCode()
      result = 31 * result + password.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionConfirmEmailAddressFragment(newEmail=" + newEmail + ", oldEmail=" +
        oldEmail + ", password=" + password + ")"
  }
}
