/*
 * Supplies the NavDirections that ArFindStartFragment navigates with. The constructor and the
 * action classes are private, so the companion's factory functions are the only way to obtain
 * them. Each data class pairs one action id with a Bundle holding its nodeId under the key
 * "nodeId", the key DiagnosticsFindFragmentArgs.fromBundle reads back. The prototype AR config
 * action carries no arguments, so it uses ActionOnlyNavDirections.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garnoto.tile.R

class ArFindStartFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal nodeId compare equal.
   */
  private data class NavToDiagnostics(
    val nodeId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToDiagnostics

    /**
     * Builds a fresh Bundle on every call, so a caller that edits it does not affect later calls.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
      }
  }

  private data class NavToFind2d(
    val nodeId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToFind2d

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
      }
  }

  private data class NavToFind2dLegacy(
    val nodeId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToFind2dLegacy

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
      }
  }

  private data class NavToLocate(
    val nodeId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToLocate

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
      }
  }

  private data class NavToPrototypeAr(
    val nodeId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToPrototypeAr

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
      }
  }

  companion object {
    fun navToDiagnostics(nodeId: String): NavDirections = NavToDiagnostics(nodeId)

    fun navToFind2d(nodeId: String): NavDirections = NavToFind2d(nodeId)

    fun navToFind2dLegacy(nodeId: String): NavDirections = NavToFind2dLegacy(nodeId)

    fun navToLocate(nodeId: String): NavDirections = NavToLocate(nodeId)

    fun navToPrototypeAr(nodeId: String): NavDirections = NavToPrototypeAr(nodeId)

    fun navToPrototypeArConfig(): NavDirections = ActionOnlyNavDirections(R.id.navToPrototypeArConfig)
  }
}
