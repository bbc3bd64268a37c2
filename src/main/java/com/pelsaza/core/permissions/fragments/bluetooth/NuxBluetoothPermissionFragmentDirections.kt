/*
 * Defines the navigation action from the Bluetooth permission step to the foreground-only location
 * permission step. It carries one string argument under the key EXTRA_FLOW. The companion factory
 * always uses the default value "scan_and_secure", so any other flow must call the constructor
 * directly. Equality and hashing use only that string.
 */
package com.pelsaza.core.permissions.fragments.bluetooth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class NuxBluetoothPermissionFragmentDirections private constructor() {
  companion object {
    fun actionToNuxLocationForegroundOnly(): NavDirections =
        ActionNuxBluetoothPermissionFragmentToNuxLocationForegroundOnlyPermissionFragment()
  }

  class ActionNuxBluetoothPermissionFragmentToNuxLocationForegroundOnlyPermissionFragment(
    public val EXTRA_FLOW: String = "scan_and_secure"
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_nuxBluetoothPermissionFragment_to_nuxLocationForegroundOnlyPermissionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination must read the value under this exact key.
        result.putString("EXTRA_FLOW", this.EXTRA_FLOW)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNuxBluetoothPermissionFragmentToNuxLocationForegroundOnlyPermissionFragment) return false
      if (this.EXTRA_FLOW != other.EXTRA_FLOW) return false
      return true
    }

    /**
     * Equal EXTRA_FLOW strings give equal hashes, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int = EXTRA_FLOW.hashCode()

    public override fun toString(): String =
        "ActionNuxBluetoothPermissionFragmentToNuxLocationForegroundOnlyPermissionFragment(EXTRAFLOW=" +
        EXTRA_FLOW + ")"
  }
}
