/*
 * Sends a node count to Braze as "node_count_visible" and stores it in the helper's cache only on
 * success, so a failed count is sent again on the next emission.
 */
package com.garnoto.tile.pushnotification

import com.braze.Braze

internal class NodeCountAttributeUpdater(
    private val helper: BrazeCustomAttributesHelper
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val user = Braze.getInstance(helper.application).currentUser
        if (user?.setCustomUserAttribute("node_count_visible", value) == true) {
            helper.lastTileCountVisible = value
            BrazeCustomAttributesHelper.logSuccess(value, "node_count_visible")
        } else {
            BrazeCustomAttributesHelper.logFailure(value, "node_count_visible")
        }
    }
}
