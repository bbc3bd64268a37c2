/*
 * Parses the required nodeId navigation argument from a Bundle for Tile2DFindFragment, which reads
 * it through navArgs.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import androidx.navigation.NavArgs

data class Tile2DFindFragmentArgs(
    val nodeId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Tile2DFindFragmentArgs {
      bundle.classLoader = Tile2DFindFragmentArgs::class.java.classLoader
      val __nodeId : String?
      if (bundle.containsKey("nodeId")) {
        __nodeId = bundle.getString("nodeId")
        // A key that is present but null, e.g. putString("nodeId", null), is rejected like a
        // missing key, so the result always holds a non-null id.
        if (__nodeId == null) {
          throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
      }
      return Tile2DFindFragmentArgs(__nodeId)
    }
  }
}
