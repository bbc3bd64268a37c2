/*
 * Reads the registration form's navigation arguments from a Bundle. node_id must be present and
 * non-null, or an IllegalArgumentException is thrown. source is optional and defaults to Setup,
 * but when it is present it must be non-null and of a Parcelable or Serializable type.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of [LirRegistrationFormFragment].
 */
public data class LirRegistrationFormFragmentArgs(
  public val nodeId: String,
  public val source: LirScreenId = LirScreenId.Setup
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LirRegistrationFormFragmentArgs {
      // Sets the class loader so the Bundle can restore the LirScreenId value.
      bundle.setClassLoader(LirRegistrationFormFragmentArgs::class.java.classLoader)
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
        // Tests the declared type itself, not the stored value, before reading it.
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
            Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          __source = bundle.get("source") as LirScreenId?
          if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
        } else {
          throw UnsupportedOperationException(LirScreenId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the same default as the constructor parameter.
        __source = LirScreenId.Setup
      }
      return LirRegistrationFormFragmentArgs(__nodeId, __source)
    }
  }
}
