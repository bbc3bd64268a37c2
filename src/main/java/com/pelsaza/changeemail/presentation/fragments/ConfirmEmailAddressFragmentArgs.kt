/*
 * Holds the three string arguments of the confirm-email destination and rebuilds them from a
 * Bundle. fromBundle reads the keys in declaration order and throws IllegalArgumentException at
 * the first one that is absent or stored as null, so any returned instance has all three values.
 */
package com.pelsaza.changeemail.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ConfirmEmailAddressFragmentArgs(
  public val newEmail: String,
  public val oldEmail: String,
  public val password: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConfirmEmailAddressFragmentArgs {
      // Set before any read so the bundle unparcels its contents with this class's loader.
      bundle.setClassLoader(ConfirmEmailAddressFragmentArgs::class.java.classLoader)
      // A missing key and a key mapped to null throw different messages; for example, a bundle
      // with newEmail mapped to null fails here before oldEmail is checked.
      val __newEmail : String?
      if (bundle.containsKey("newEmail")) {
        __newEmail = bundle.getString("newEmail")
        if (__newEmail == null) {
          throw IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newEmail\" is missing and does not have an android:defaultValue")
      }
      val __oldEmail : String?
      if (bundle.containsKey("oldEmail")) {
        __oldEmail = bundle.getString("oldEmail")
        if (__oldEmail == null) {
          throw IllegalArgumentException("Argument \"oldEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldEmail\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return ConfirmEmailAddressFragmentArgs(__newEmail, __oldEmail, __password)
    }
  }
}
