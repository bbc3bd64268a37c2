/*
 * Builds NavDirections for three actions leaving the reimburse-me screen: to registration,
 * archetype and photo setup. Each companion factory wraps its arguments in a private data class.
 * That class returns the matching resource id from getActionId, and getArguments packs its fields
 * into a new Bundle under the keys "node_id", "source" and, where present, "coverageInfo". Each
 * object goes into the bundle as Parcelable or Serializable, depending on which interface its type
 * implements, checked by reflection.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
internal class LirReimburseMeFragment2Directions private constructor() {
  /**
   * Being a data class, two actions with equal fields compare equal.
   */
  private data class ActionLirReimburseMeFragment2ToLirRegistrationFragment(
    val nodeId: String,
    val coverageInfo: LirCoverageInfo?,
    val source: LirScreenId
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_lirReimburseMeFragment2_to_lirRegistrationFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("node_id", this.nodeId)
        // A null coverageInfo is still stored under its key. If the type implements neither
        // interface, building the bundle throws here.
        if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(LirCoverageInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the source type implements neither interface, the source is left out of the bundle,
        // with no exception.
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  /**
   * Holds the same fields as the registration action, but the constructor takes them in a
   * different order.
   */
  private data class ActionLirReimburseMeFragment2ToLirArchetypeFragment(
    val nodeId: String,
    val source: LirScreenId,
    val coverageInfo: LirCoverageInfo?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lirReimburseMeFragment2_to_lirArchetypeFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("node_id", this.nodeId)
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // Here an unsupported coverageInfo type is skipped instead of throwing, unlike in the
        // registration action.
        if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
        }
        return result
      }
  }

  /**
   * The photo setup target receives only node_id and source, with no coverage info.
   */
  private data class ActionLirReimburseMeFragment2ToLirSetUpPhotoFragment(
    val nodeId: String,
    val source: LirScreenId
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_lirReimburseMeFragment2_to_lirSetUpPhotoFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("node_id", this.nodeId)
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private action classes.
     */
    fun actionLirReimburseMeFragment2ToLirRegistrationFragment(
      nodeId: String,
      coverageInfo: LirCoverageInfo?,
      source: LirScreenId
    ): NavDirections = ActionLirReimburseMeFragment2ToLirRegistrationFragment(nodeId, coverageInfo,
        source)

    /**
     * Parameter order here is nodeId, source, coverageInfo, unlike the registration factory's
     * nodeId, coverageInfo, source.
     */
    fun actionLirReimburseMeFragment2ToLirArchetypeFragment(
      nodeId: String,
      source: LirScreenId,
      coverageInfo: LirCoverageInfo?
    ): NavDirections = ActionLirReimburseMeFragment2ToLirArchetypeFragment(nodeId, source,
        coverageInfo)

    fun actionLirReimburseMeFragment2ToLirSetUpPhotoFragment(nodeId: String, source: LirScreenId):
        NavDirections = ActionLirReimburseMeFragment2ToLirSetUpPhotoFragment(nodeId, source)
  }
}
