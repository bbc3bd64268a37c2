/*
 * Rebuilds the set-up-photo screen's arguments from a navigation Bundle, reading the same keys the
 * directions classes write. fromBundle requires "node_id" to be present and non-null, and throws
 * IllegalArgumentException otherwise. A missing "source" falls back to LirScreenId.Setup, which
 * matches the constructor default.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class LirSetUpPhotoFragmentArgs(
  public val nodeId: String,
  public val source: LirScreenId = LirScreenId.Setup,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LirSetUpPhotoFragmentArgs {
      // The class loader is set before any read so that stored Parcelable or Serializable values
      // can be rebuilt from this app's classes.
      bundle.setClassLoader(LirSetUpPhotoFragmentArgs::class.java.classLoader)
      val __nodeId : String?
      if (bundle.containsKey("node_id")) {
        __nodeId = bundle.getString("node_id")
        if (__nodeId == null) {
          throw IllegalArgumentException("Argument \"node_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"node_id\" is missing and does not have an android:defaultValue")
      }
      val __source : LirScreenId?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
            Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          // An enum written with putSerializable comes back through get and is cast here. A key
          // that is present but holds null throws, and only a missing key gets the default.
          __source = bundle.get("source") as LirScreenId?
          if (__source == null) {
            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value."
                )
          }
        } else {
          throw UnsupportedOperationException(LirScreenId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // For example, a Bundle holding only node_id "abc" yields LirSetUpPhotoFragmentArgs("abc",
        // LirScreenId.Setup).
        __source = LirScreenId.Setup
      }
      return LirSetUpPhotoFragmentArgs(__nodeId, __source)
    }
  }
}
