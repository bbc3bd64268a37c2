/*
 * Parses DiagnosticsFindFragment's arguments out of a navigation Bundle, which must hold a
 * non-null string under "nodeId". fromBundle throws IllegalArgumentException both when the key is
 * absent and when it maps to null.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiagnosticsFindFragmentArgs(
  val nodeId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiagnosticsFindFragmentArgs {
      // Sets the class loader on the bundle before any value is read.
      bundle.classLoader = DiagnosticsFindFragmentArgs::class.java.classLoader
      val __nodeId : String?
      if (bundle.containsKey("nodeId")) {
        __nodeId = bundle.getString("nodeId")
        if (__nodeId == null) {
          throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
      }
      return DiagnosticsFindFragmentArgs(__nodeId)
    }
  }
}
