/*
 * Wraps a product code in a navigation action from the scan results screen to the image gallery
 * screen. The companion factory returns it as NavDirections. The navigator then reads the action
 * id and a Bundle that holds the code, and equality depends on that code alone.
 */
package com.pelsaza.brinotia.ui.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class ScanAndSecureResultFragmentDirections private constructor() {
  companion object {
    fun actionToScanAndSecureImageGallery(productCode: String): NavDirections =
        ActionScanResultsFragmentToScanAndSecureImageGalleryFragment(productCode)
  }

  class ActionScanResultsFragmentToScanAndSecureImageGalleryFragment(
    public val productCode: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_scanResultsFragment_to_scanAndSecureImageGalleryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads. A new Bundle is built on
        // each call, so changing one returned Bundle does not affect later calls.
        result.putString("productCode", this.productCode)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionScanResultsFragmentToScanAndSecureImageGalleryFragment) return false
      if (this.productCode != other.productCode) return false
      return true
    }

    public override fun hashCode(): Int = productCode.hashCode()

    public override fun toString(): String =
        "ActionScanResultsFragmentToScanAndSecureImageGalleryFragment(productCode=" +
        productCode + ")"
  }
}
