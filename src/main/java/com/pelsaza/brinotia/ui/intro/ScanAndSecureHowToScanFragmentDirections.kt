/*
 * Navigation directions from the how-to-scan screen to either the Bluetooth permission screen or
 * the nearby-device permission screen. Each direction puts its flow string into the argument
 * Bundle under the key "EXTRA_FLOW".
 */
package com.pelsaza.brinotia.ui.intro

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garnoto.tile.R

/**
 * The private constructor means callers use only the nested classes or the companion factories.
 */
class ScanAndSecureHowToScanFragmentDirections private constructor() {
  data class ActionScanAndSecureHowToScanFragmentToNuxBluetoothPermissionFragment(
    val EXTRAFLOW: String = "scan_and_secure"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanAndSecureHowToScanFragment_to_nuxBluetoothPermissionFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The property is named EXTRAFLOW, but the bundle key is "EXTRA_FLOW"; the destination
            // must read that key.
            result.putString("EXTRA_FLOW", this.EXTRAFLOW)
            return result
        }
  }

  data class ActionScanAndSecureHowToScanFragmentToNuxNearbyDevicePermissionFragment(
    val EXTRAFLOW: String = "scan_and_secure"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanAndSecureHowToScanFragment_to_nuxNearbyDevicePermissionFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("EXTRA_FLOW", this.EXTRAFLOW)
            return result
        }
  }

  companion object {
    /**
     * Both factories use the default flow value "scan_and_secure".
     */
    fun toNuxBluetoothPermissionFragment(): NavDirections =
        ActionScanAndSecureHowToScanFragmentToNuxBluetoothPermissionFragment()

    fun toNuxNearbyDevicePermissionFragment(): NavDirections =
        ActionScanAndSecureHowToScanFragmentToNuxNearbyDevicePermissionFragment()
  }
}
