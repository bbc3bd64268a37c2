/*
 * Holds the five navigation arguments of the coverage-details screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws only for a missing or null node_id, a
 * stored null source, or an argument type that is neither Parcelable nor Serializable. Absent
 * optional keys fall back to defaults: source to WhatHappened, and the other three to null.
 * Equality comes from the data class, so it covers the same five fields that hashCode mixes.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * nodeId is the only argument without a fallback. Null is accepted by coverageInfo, lostInfo and
 * claimApplicationUuid but not by source.
 */
data class LirCoverageDetailsFragmentArgs(
    val coverageInfo: LirCoverageInfo?,
    val source: LirScreenId,
    val lostInfo: LirWhatHappenedInfo?,
    val nodeId: String,
    val claimApplicationUuid: String?
) : NavArgs {
    // Hashed and printed in argument order (nodeId first), not in constructor order.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null fields adding 0;
        // Int overflow simply wraps. With every optional field null this gives (nodeId.hashCode()
        // * 31 + source.hashCode()) * 29791.
        var result = nodeId.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + (coverageInfo?.hashCode() ?: 0)
        result = result * 31 + (lostInfo?.hashCode() ?: 0)
        result = result * 31 + (claimApplicationUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LirCoverageDetailsFragmentArgs(nodeId=" + nodeId + ", source=" + source +
                ", coverageInfo=" + coverageInfo + ", lostInfo=" + lostInfo +
                ", claimApplicationUuid=" + claimApplicationUuid + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LirCoverageDetailsFragmentArgs {
            // Sets the Bundle's class loader so it can rebuild the app's own Parcelable or
            // Serializable argument classes when they are read.
            bundle.classLoader = LirCoverageDetailsFragmentArgs::class.java.classLoader
            val __nodeId : String
            // A missing key and a key stored with a null value both end in
            // IllegalArgumentException, with different messages.
            if (bundle.containsKey("node_id")) {
                __nodeId = bundle.getString("node_id") ?:
                        throw IllegalArgumentException("Argument \"node_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"node_id\" is missing and does not have an android:defaultValue")
            }
            val __source : LirScreenId
            if (bundle.containsKey("source")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __source = bundle.get("source") as LirScreenId? ?:
                            throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LirScreenId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no source, the presenter treats the screen as reached from WhatHappened:
                // the photo is enabled and events carry the "7_day_waiting_period" claim flow.
                __source = LirScreenId.WhatHappened
            }
            val __coverageInfo : LirCoverageInfo?
            if (bundle.containsKey("coverageInfo")) {
                if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
                    // Unlike source, a stored null is accepted here and kept as null.
                    __coverageInfo = bundle.get("coverageInfo") as LirCoverageInfo?
                } else {
                    throw UnsupportedOperationException(LirCoverageInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __coverageInfo = null
            }
            val __lostInfo : LirWhatHappenedInfo?
            if (bundle.containsKey("lostInfo")) {
                if (Parcelable::class.java.isAssignableFrom(LirWhatHappenedInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(LirWhatHappenedInfo::class.java)) {
                    __lostInfo = bundle.get("lostInfo") as LirWhatHappenedInfo?
                } else {
                    throw UnsupportedOperationException(LirWhatHappenedInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lostInfo = null
            }
            val __claimApplicationUuid : String?
            if (bundle.containsKey("claimApplicationUuid")) {
                __claimApplicationUuid = bundle.getString("claimApplicationUuid")
            } else {
                __claimApplicationUuid = null
            }
            // Arguments are passed in constructor order (coverageInfo first), not in the order
            // they were read.
            return LirCoverageDetailsFragmentArgs(__coverageInfo, __source, __lostInfo, __nodeId,
                    __claimApplicationUuid)
        }
    }
}
