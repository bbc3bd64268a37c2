/*
 * Navigation directions for the manage-account action. They carry a nullable pending email and a
 * boolean flag, write both into the argument bundle under fixed keys, and compare, hash and print
 * by those two values.
 */
package com.garnoto.tile.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnoto.tile.R

internal class SettingsFragmentDirectionsActionToManageAccount(
  public val pendingEmail: String?,
  public val claimProcessingOrMultiplePolicy: Boolean,
) : NavDirections {
  override fun getActionId(): Int = R.id.actionToManageAccount

  override fun getArguments(): Bundle {
      val result = Bundle()
      // A null email is still written, so the key is present with a null value.
      result.putString("pendingEmail", this.pendingEmail)
      result.putBoolean("claimProcessingOrMultiplePolicy", this.claimProcessingOrMultiplePolicy)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SettingsFragmentDirectionsActionToManageAccount

    if (pendingEmail != other.pendingEmail) return false
    if (claimProcessingOrMultiplePolicy != other.claimProcessingOrMultiplePolicy) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for null. For example, a null email with the flag true
    // hashes to 31 * 0 + 1 = 1.
    var result = pendingEmail.hashCode()
    result = 31 * result + (if (claimProcessingOrMultiplePolicy) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ActionToManageAccount(pendingEmail=" +
        "${pendingEmail}, claimProcessingOrMultiplePolicy=${claimProcessingOrMultiplePolicy})"
  }
}
