/*
 * Rebuilds the item list of one of two trusted-place adapters, chosen by kind, then posts to the
 * adapter's handler, which replaces the list and runs AdapterNotifyRunnable with the same kind.
 * With kind 0 the payload must be a TrustedPlaceListAdapter.TrustedPlaceAdapterListener, and with
 * any other kind it must be a Context. Places are read and items built on whatever thread runs
 * this, while the adapter's list is changed only inside the posted block.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SelectTileItem
import com.garnoto.tile.views.recyclerview.RvItem
import com.pelsaza.android.analytics.dcs.Dcs

class AdapterPopulateRunnable(val adapter: RecyclerView.Adapter<*>, val payload: Any?, private val kind: Int): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = adapter as TrustedPlaceListAdapter
                val listener = payload as TrustedPlaceListAdapter.TrustedPlaceAdapterListener
                // Items are built here and swapped in on the adapter's handler, together with the
                // notify.
                val items = ArrayList<RvItem<*>>()
                // Smart Alerts title
                items.add(TitleItem(adapter.context.getString(R.string.smart_alerts),
                                    adapter.context.getString(R.string.add_or_edit_place)))
                // Add A Place item
                items.add(AddPlaceItem { listener.onAddPlaceClicked() })

                // Adds one item per trusted place after the title and add-place rows, and each
                // click passes that place to the listener.
                for (trustedPlace in adapter.trustedPlaceManager.getTrustedPlaces()) {
                    items.add(TrustedPlaceItem(trustedPlace) { listener.onTrustedPlaceClicked(trustedPlace) })
                }
                adapter.handler.post {
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    AdapterNotifyRunnable(0, adapter).run()
                }
            }
            else -> {
                val adapter = adapter as LeftYWithoutXConfigureTileToTrustedPlaceAdapter
                val context = payload as Context
                val trustedPlaceList = adapter.trustedPlaceManager.getTrustedPlaces().map {
                    SelectTileItem.TrustedPlaceItem(context, it)
                }

                // Sends the analytics event every time this branch runs, before the swap is
                // posted.
                Dcs.createEvent("SA_DID_REACH_EDIT_LOCATIONS_FOR_TILE", "UserAction", "B")
                    .send()

                adapter.uiHandler.post {
                    adapter.items.clear()
                    // The add-place row always comes first, so every place sits one position after
                    // its index in trustedPlaceList.
                    adapter.items.add(SelectTileItem.AddPlaceItem())
                    adapter.items.addAll(trustedPlaceList)
                    AdapterNotifyRunnable(1, adapter).run()
                }
            }
        }
    }
}
