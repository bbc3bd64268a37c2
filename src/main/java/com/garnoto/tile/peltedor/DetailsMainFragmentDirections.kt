/*
 * Defines the navigation actions that lead away from the pelteDor main screen, each carrying its
 * arguments for the androidx Navigation component. Each data class pairs a fixed action ID with
 * the values it puts into a Bundle. The companion factories return these objects typed as
 * NavDirections, so callers can pass them straight to navigation. The tips action carries no
 * arguments, so it uses ActionOnlyNavDirections instead of a class of its own. The private
 * constructor leaves the companion as the only entry point.
 */
package com.garnoto.tile.peltedor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class DetailsMainFragmentDirections private constructor() {
  public data class ActionPelteDorMainToShareNodeFragment(
    public val nodeId: String,
    public val nodeName: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pelteDorMain_to_shareNodeFragment

    /**
     * Builds a new Bundle on each call, keyed by the property names. The destination reads these
     * same keys, so renaming a key here alone would leave that argument missing on arrival.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        result.putString("nodeName", this.nodeName)
        return result
      }
  }

  /**
   * detailScreen defaults to "detail_screen" both here and in the companion factory, so leaving it
   * out in either place puts the same value in the Bundle.
   */
  public data class ActionPelteDorMainToNodeSubscribersFragment(
    public val nodeId: String,
    public val detailScreen: String = "detail_screen"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pelteDorMain_to_nodeSubscribersFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        result.putString("detailScreen", this.detailScreen)
        return result
      }
  }

  public data class ActionPelteDorMainToDetailsFindFragment(
    public val volume: String?,
    public val waitForFirstConnect: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pelteDorMain_to_detailsFindFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null volume is still stored under its key as an explicit null rather than being left
        // out.
        result.putString("volume", this.volume)
        result.putBoolean("waitForFirstConnect", this.waitForFirstConnect)
        return result
      }
  }

  public data class ActionPelteDorMainToDetailsFypFragment(
    public val tileId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pelteDorMain_to_detailsFypFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tileId", this.tileId)
        return result
      }
  }

  public data class ActionPelteDorMainToDetailsFypTileListFragment(
    public val tileId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_pelteDorMain_to_detailsFypTileListFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tileId", this.tileId)
        return result
      }
  }

  public companion object {
    public fun actionToShareNodeFragment(nodeId: String, nodeName: String): NavDirections =
        ActionPelteDorMainToShareNodeFragment(nodeId, nodeName)

    public fun actionPelteDorMainToNodeSubscribersFragment(nodeId: String, detailScreen: String = "detail_screen"): NavDirections =
        ActionPelteDorMainToNodeSubscribersFragment(nodeId, detailScreen)

    public fun actionPelteDorMainToDetailsFindFragment(volume: String?, waitForFirstConnect: Boolean): NavDirections =
        ActionPelteDorMainToDetailsFindFragment(volume, waitForFirstConnect)

    public fun actionPelteDorMainToDetailsFypFragment(tileId: String): NavDirections =
        ActionPelteDorMainToDetailsFypFragment(tileId)

    public fun actionPelteDorMainToDetailsFypTileListFragment(tileId: String): NavDirections =
        ActionPelteDorMainToDetailsFypTileListFragment(tileId)

    /**
     * ActionOnlyNavDirections supplies only the action ID and an empty Bundle, which is enough
     * because this destination takes no arguments.
     */
    public fun actionPelteDorMainToDetailsTipsForFindingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pelteDorMain_to_detailsTipsForFindingFragment)
  }
}
