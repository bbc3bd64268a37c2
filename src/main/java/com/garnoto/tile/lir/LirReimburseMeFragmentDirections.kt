/*
 * Builds the navigation actions that leave the reimburse-me screen. Each private data class pairs
 * one destination's action id with the arguments it packs into a Bundle, and the companion's
 * factory functions are the only way to create these classes, handing them out as plain
 * NavDirections. The navigation component reads getActionId and then getArguments when the action
 * is followed. The keys written here ("node_id", "coverageInfo", "source") must match the keys the
 * destination's argument reader looks up, or that reader falls back to defaults or throws.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.WorkerThread
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import java.io.Serializable

class LirReimburseMeFragmentDirections private constructor() {
  private data class ActionLirReimburseMeFragmentToLirRegistrationFragment(
    public val nodeId: String,
    public val coverageInfo: LirCoverageInfo?,
    public val source: LirScreenId,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_lirReimburseMeFragment_to_lirRegistrationFragment

      @WorkerThread
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("node_id", this.nodeId)
        // The type of coverageInfo is checked at run time, first for Parcelable and then for
        // Serializable. A type implementing neither throws UnsupportedOperationException here, so
        // the failure appears when the arguments are built, not when the action is created. A null
        // coverageInfo is still stored under the key, because the cast is to a nullable type.
        if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(LirCoverageInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // LirScreenId is an enum, and Kotlin enums are Serializable through java.lang.Enum, so the
        // Serializable branch is the one that stores source.
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }

        return result
      }
  }

  private data class ActionLirReimburseMeFragmentToLirSetUpPhotoFragment(
    public val nodeId: String,
    public val source: LirScreenId,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirReimburseMeFragment_to_lirSetUpPhotoFragment

      @WorkerThread
    public override fun getArguments(): Bundle {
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

  private data class ActionLirReimburseMeFragmentToLirArchetypeFragment(
    public val nodeId: String,
    public val source: LirScreenId,
    public val coverageInfo: LirCoverageInfo?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_lirReimburseMeFragment_to_lirArchetypeFragment

      @WorkerThread
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("node_id", this.nodeId)
        if (Parcelable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LirScreenId::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }

        // This branch has no else, so a coverageInfo type that is neither Parcelable nor
        // Serializable leaves the key out instead of throwing as the registration action does.
        if (Parcelable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putParcelable("coverageInfo", this.coverageInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LirCoverageInfo::class.java)) {
          result.putSerializable("coverageInfo", this.coverageInfo as Serializable?)
        }

        return result
      }
  }

  public companion object {
    public fun actionLirReimburseMeFragmentToLirRegistrationFragment(
      nodeId: String,
      coverageInfo: LirCoverageInfo?,
      source: LirScreenId,
    ): NavDirections = ActionLirReimburseMeFragmentToLirRegistrationFragment(nodeId, coverageInfo,
        source)

    public fun actionLirReimburseMeFragmentToLirSetUpPhotoFragment(nodeId: String,
        source: LirScreenId): NavDirections = ActionLirReimburseMeFragmentToLirSetUpPhotoFragment(nodeId,
        source)

    /**
     * The factory takes (nodeId, coverageInfo, source), but the constructor expects (nodeId,
     * source, coverageInfo). The positional call reorders them, so callers should follow the
     * factory's order.
     */
    public fun actionLirReimburseMeFragmentToLirArchetypeFragment(nodeId: String,
        coverageInfo: LirCoverageInfo?, source: LirScreenId): NavDirections =
        ActionLirReimburseMeFragmentToLirArchetypeFragment(nodeId, source, coverageInfo)
  }
}
