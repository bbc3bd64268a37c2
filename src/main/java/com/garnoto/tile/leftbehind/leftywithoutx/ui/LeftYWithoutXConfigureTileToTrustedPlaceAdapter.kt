/*
 * Adapter for one tile's place list. It adds the collaborators the fragment and the populate
 * runnable use (node cache, trusted place manager, executor, main-thread handler) as public values
 * on the adapter. It builds an add-place row for view type 1 and a place row for view type 4. Any
 * other type throws IllegalArgumentException.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.leftbehind.listeners.TrustedPlaceClickListener
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.pelsaza.android.data.table.Node
import java.util.concurrent.Executor

class LeftYWithoutXConfigureTileToTrustedPlaceAdapter(leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider,
                                                      val nodeCache: NodeCache,
                                                      val trustedPlaceManager: TrustedPlaceManager,
                                                      val executor: Executor,
                                                      val uiHandler: Handler):
    AbstractSelectTileForSmartAlertsAdapter(leftBehindEligibleTileProvider) {

    /**
     * Set by ConfigureTileToTrustedPlaceFragment in onResume, before the populate runnable is
     * queued.
     */
    var listener: TitleViewClickListener? = null
    /**
     * Set by the fragment in onResume. Its id is read when each place row holder is created, so a
     * holder created while this is null receives a null tile id.
     */
    var tileNode: Node? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            1 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_trusted_place,
                    parent, false).let { AddPlaceViewHolder(TrustedPlaceClickListener(this, 1), it) }}
            4 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_configure_places,
                    parent, false).let { TrustedPlaceViewHolder(it, eligibleTileProvider, this, tileNode?.id) }
            }
            else -> throw IllegalArgumentException()
        }
}
