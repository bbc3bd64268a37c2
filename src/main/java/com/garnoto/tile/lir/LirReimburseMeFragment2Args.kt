/*
 * Carries the reimburse-me screen's navigation argument, a LirScreenId source that defaults to
 * Setup. fromBundle restores it, using Setup when the key is absent and rejecting a stored null.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LirReimburseMeFragment2Args(
  val source: LirScreenId = LirScreenId.Setup
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LirReimburseMeFragment2Args {
      // Sets the class loader so the bundle can unmarshal the app's own Parcelable or Serializable
      // types.
      bundle.setClassLoader(LirReimburseMeFragment2Args::class.java.classLoader)
      val __source : LirScreenId?
      if (bundle.containsKey("source")) {
        // Checked by reflection at runtime. If LirScreenId implements neither interface, reading
        // fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
            Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          __source = bundle.get("source") as LirScreenId?
        } else {
          throw UnsupportedOperationException(LirScreenId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value counts as an error, not as the default.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        __source = LirScreenId.Setup
      }
      return LirReimburseMeFragment2Args(__source)
    }
  }
}
