/*
 * Collects four navigation actions that leave the account management screen: to the universal
 * contact screen, password creation, email confirmation and the shipping address screen. Each
 * companion factory returns one action as NavDirections, and any argument it does not take gets
 * the constructor default. Each action pairs a fixed action id with a Bundle built new on each
 * getArguments call. Each also implements equals, hashCode and toString over all its fields, so
 * actions with equal arguments compare equal.
 */
package com.pelsaza.tile_settings.fragments.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.pelsaza.tile_settings.fragments.contact.UniversalContactScreenDcsContext
import java.io.Serializable

class ManageAccountFragmentDirections private constructor() {
  companion object {
    /**
     * canGoBack is not a parameter here, so actions from this factory always carry true.
     */
    fun actionToUniversalContactFragment(
      actionButtonLabel: String?,
      dcsContext: UniversalContactScreenDcsContext
    ): NavDirections = ActionManageAccountFragmentToUniversalContactFragment(actionButtonLabel,
        dcsContext)

    fun actionToCreatePassword(disconnectFacebook: Boolean): NavDirections =
        ActionToCreatePassword(disconnectFacebook)

    fun actionToEmailConfirmation(email: String): NavDirections =
        ActionToEmailConfirmation(email)

    /**
     * Passes false explicitly, which is the same value as the constructor default, so actions from
     * here always have the progress-bar flag off.
     */
    fun navToShippingAddress(): NavDirections =
        NavToShippingAddress(false)
  }

  class ActionManageAccountFragmentToUniversalContactFragment(
    public val actionButtonLabel: String?,
    public val dcsContext: UniversalContactScreenDcsContext,
    public val canGoBack: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_manageAccountFragment_to_universalContactFragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("can_go_back", this.canGoBack)
        // A null label is stored as a null String under its key.
        result.putString("action_button_label", this.actionButtonLabel)
        // The branch is chosen from the declared class UniversalContactScreenDcsContext, not from
        // the runtime object. A Parcelable type is stored with putParcelable, and otherwise a
        // Serializable type is stored with putSerializable, both under the same key. An enum type
        // takes the Serializable branch, because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(UniversalContactScreenDcsContext::class.java)) {
          result.putParcelable("dcs_context", this.dcsContext as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(UniversalContactScreenDcsContext::class.java)) {
          result.putSerializable("dcs_context", this.dcsContext as Serializable)
        }
        else {
          // This is reached only when the type implements neither interface, and getArguments then
          // throws instead of returning a Bundle.
          throw UnsupportedOperationException(UniversalContactScreenDcsContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionManageAccountFragmentToUniversalContactFragment) return false
      if (this.canGoBack != other.canGoBack) return false
      if (this.actionButtonLabel != other.actionButtonLabel) return false
      if (this.dcsContext != other.dcsContext) return false
      return true
    }

    public override fun hashCode(): Int {
      // A Boolean contributes 1 or 0, and a null label contributes 0. For canGoBack true and a
      // null label: 1, then 31*1+0=31, then 31*31 plus the context hash, giving 961 plus that
      // hash.
      var result = if (canGoBack) 1 else 0
      result = 31 * result + (actionButtonLabel?.hashCode() ?: 0)
      result = 31 * result + dcsContext.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionManageAccountFragmentToUniversalContactFragment(canGoBack=" + canGoBack +
        ", actionButtonLabel=" + actionButtonLabel + ", dcsContext=" + dcsContext + ")"
  }

  class ActionToCreatePassword(
    public val disconnectFacebook: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionToCreatePassword

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("disconnectFacebook", this.disconnectFacebook)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToCreatePassword) return false
      if (this.disconnectFacebook != other.disconnectFacebook) return false
      return true
    }

    /**
     * Maps true to 1 and false to 0, matching equals on the single Boolean.
     */
    public override fun hashCode(): Int = if (disconnectFacebook) 1 else 0

    public override fun toString(): String =
        "ActionToCreatePassword(disconnectFacebook=" + disconnectFacebook + ")"
  }

  /**
   * flow defaults to "settings", and the companion factory never overrides it.
   */
  class ActionToEmailConfirmation(
    public val email: String,
    public val flow: String = "settings"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionToEmailConfirmation

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        // Both strings travel under separate keys, and the destination must read them by these
        // exact names.
        result.putString("flow", this.flow)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToEmailConfirmation) return false
      if (this.email != other.email) return false
      if (this.flow != other.flow) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = email.hashCode()
      // For email hash e and flow hash f, the result is 31*e + f, and overflow wraps.
      result = 31 * result + flow.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToEmailConfirmation(email=" + email + ", flow=" + flow + ")"
  }

  class NavToShippingAddress(
    public val showProgressBar: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.nav_to_shipping_address

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key uses snake_case, unlike the camelCase keys of the other actions, so the
        // destination must read "show_progress_bar" exactly.
        result.putBoolean("show_progress_bar", this.showProgressBar)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NavToShippingAddress) return false
      if (this.showProgressBar != other.showProgressBar) return false
      return true
    }

    public override fun hashCode(): Int = if (showProgressBar) 1 else 0

    public override fun toString(): String =
        "NavToShippingAddress(showProgressBar=" + showProgressBar + ")"
  }
}
