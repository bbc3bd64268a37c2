/*
 * Rebuilds the registration fragment's three arguments from a Bundle. node_id is required, source
 * defaults to Setup, and coverageInfo is optional.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * nodeId has no default, so callers must always supply it.
 */
data class LirRegistrationFragmentArgs(
    val nodeId: String,
    val source: LirScreenId = LirScreenId.Setup,
    val coverageInfo: LirCoverageInfo? = null,
    ) : NavArgs {
    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirRegistrationFragmentArgs {
            bundle.setClassLoader(LirRegistrationFragmentArgs::class.java.classLoader)
            // node_id fails with IllegalArgumentException whether it is missing or present but
            // null, and the two cases give different messages.
            val __nodeId : String?
            if (bundle.containsKey("node_id")) {
                __nodeId = bundle.getString("node_id")
                if (__nodeId == null) {
                    throw IllegalArgumentException("Argument \"node_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"node_id\" is missing and does not have an android:defaultValue")
            }
            // source follows the same rule as the other screens' args: absent means Setup, and
            // present but null throws.
            val __source : LirScreenId?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    __source = bundle.get("source") as LirScreenId?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LirScreenId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = LirScreenId.Setup
            }
            // coverageInfo is the only nullable argument, so a stored null passes through instead
            // of throwing.
            val __coverageInfo : LirCoverageInfo?
            if (bundle.containsKey("coverageInfo")) {
                if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    __coverageInfo = bundle.get("coverageInfo") as LirCoverageInfo?
                } else {
                    throw UnsupportedOperationException(LirCoverageInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and an explicit null both give null here.
                __coverageInfo = null
            }
            return LirRegistrationFragmentArgs(__nodeId, __source, __coverageInfo)
        }
    }
}
