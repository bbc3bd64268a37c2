/*
 * Builds ShareNodeFragmentArgs from a navigation Bundle. Both nodeId and nodeName are required
 * strings. A missing key, or a key holding null, throws IllegalArgumentException naming that
 * argument, so a returned object always has both values set.
 */
package com.garnoto.tile.share

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareNodeFragmentArgs(val nodeId: String, val nodeName: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareNodeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ShareNodeFragmentArgs::class.java.classLoader
      val __nodeId : String?
      if (bundle.containsKey("nodeId")) {
        __nodeId = bundle.getString("nodeId")
        if (__nodeId == null) {
          throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
      }
      val __nodeName : String?
      if (bundle.containsKey("nodeName")) {
        __nodeName = bundle.getString("nodeName")
        if (__nodeName == null) {
          throw IllegalArgumentException("Argument \"nodeName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeName\" is missing and does not have an android:defaultValue")
      }
      return ShareNodeFragmentArgs(__nodeId, __nodeName)
    }
  }
}
