/*
 * Passes a count only when it differs from the helper's last stored count, so repeated counts are
 * dropped.
 */
package com.garnoto.tile.pushnotification

internal class NodeCountChangedFilter(
    private val helper: BrazeCustomAttributesHelper
) : (Int) -> Boolean {

    override fun invoke(value: Int): Boolean {
        return value != helper.lastTileCountVisible
    }
}
