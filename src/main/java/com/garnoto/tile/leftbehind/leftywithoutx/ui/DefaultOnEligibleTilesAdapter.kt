/*
 * Adapter for a list of eligible tiles that creates only one kind of row: view type 0 becomes an
 * item_configure_tiles row held by a TileViewHolder, which gets this adapter and the shared
 * eligible tile provider. Any other view type throws IllegalArgumentException.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider

class DefaultOnEligibleTilesAdapter(leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider):
    AbstractSelectTileForSmartAlertsAdapter(leftBehindEligibleTileProvider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            0 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_configure_tiles,
                    parent, false).let {
                    TileViewHolder(this, eligibleTileProvider,  it)
                }
            }
            else -> throw IllegalArgumentException()
        }
}
