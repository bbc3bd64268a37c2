/*
 * Adapter for the manage-tiles list, which mixes tile rows and plain text rows. Item data and view
 * type selection come from AbstractSelectTileForSmartAlertsAdapter, and this class only builds the
 * holders. Any view type other than 0 or 5 throws IllegalArgumentException.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider

class LeftYWithoutXConfigureTileAdapter(leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider):
    AbstractSelectTileForSmartAlertsAdapter(leftBehindEligibleTileProvider) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            // Tile rows get this adapter and the eligible tile provider, the same wiring
            // DefaultOnEligibleTilesAdapter uses for type 0.
            0 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_configure_tiles,
                    parent, false).let {
                    TileViewHolder(this, eligibleTileProvider,  it)
                }
            }
            5 -> {
                // Text rows get only the inflated view, with no link to the adapter or the
                // provider.
                LayoutInflater.from(parent.context).inflate(R.layout.item_text,
                    parent, false).let { TextTileViewHolder(it) }
            }
            else -> throw IllegalArgumentException()
        }
}
