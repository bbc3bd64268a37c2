/*
 * Holds the three launch arguments of the replacements flow and converts them to and from a Bundle
 * under the keys "tileId", "flow" and "dcsData". toBundle checks at runtime whether each type
 * implements Parcelable or Serializable and writes it that way. fromBundle reads the same keys and
 * falls back to the constructor defaults when a key is absent. ReplacementsActivity.start writes
 * this bundle into its intent, and both the activity and ReplacementStartFragment parse it from
 * the intent extras.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReplacementStartFragmentArgs(
    val tileId: String? = null,
    val flow: ReplacementFlow = ReplacementFlow.None,
    val dcsData: ReplacementsDcsData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tileId", this.tileId)
        // If ReplacementFlow implements neither interface, "flow" is not written at all, and
        // fromBundle then returns None.
        if (Parcelable::class.java.isAssignableFrom(ReplacementFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplacementFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
            // The nullable cast lets a null dcsData be stored. fromBundle then finds the key
            // present and returns null for it.
            result.putParcelable("dcsData", this.dcsData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReplacementsDcsData::class.java)) {
            result.putSerializable("dcsData", this.dcsData as Serializable?)
        }

        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplacementStartFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable values
            // such as ReplacementsDcsData.
            bundle.classLoader = ReplacementStartFragmentArgs::class.java.classLoader
            val tileId = if (bundle.containsKey("tileId")) {
                bundle.getString("tileId")?.let {
                    it
                }
            } else {
                null
            }

            val flow: ReplacementFlow
            if (bundle.containsKey("flow")) {
                if (!Parcelable::class.java.isAssignableFrom(ReplacementFlow::class.java) && !Serializable::class.java.isAssignableFrom(
                        ReplacementFlow::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ReplacementFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A "flow" key that is present but holds null is rejected, while a missing key
                // becomes None. dcsData gets no such check and can come back null.
                val param = bundle.get("flow") as ReplacementFlow? ?: throw IllegalArgumentException(
                    "Argument \"flow\" is marked as non-null but was passed a null value."
                )

                flow = param
            } else {
                flow = ReplacementFlow.None
            }

            val dcsData = if (bundle.containsKey("dcsData")) {
                if (!Parcelable::class.java.isAssignableFrom(ReplacementsDcsData::class.java) && !Serializable::class.java.isAssignableFrom(
                        ReplacementsDcsData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ReplacementsDcsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                bundle.get("dcsData") as ReplacementsDcsData?
            } else {
                null
            }

            return ReplacementStartFragmentArgs(tileId, flow, dcsData)
        }
    }
}
