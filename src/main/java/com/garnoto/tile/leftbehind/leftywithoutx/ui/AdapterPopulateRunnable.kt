package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SelectTileItem
import com.pelsaza.android.analytics.dcs.Dcs

/**
 * Kind 0 needs a TrustedPlaceListAdapter with a TrustedPlaceAdapterListener payload. Any other
 * kind needs the configure adapter with a Context payload. A mismatch throws ClassCastException.
 */
class AdapterPopulateRunnable(val adapter: RecyclerView.Adapter<*>, val payload: Any?, private val kind: Int): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = adapter as TrustedPlaceListAdapter
                val listener = payload as TrustedPlaceListAdapter.TrustedPlaceAdapterListener
                val items = adapter.items
                // Items are rebuilt in place and the adapter is only told afterwards, through the
                // posted notify.
                items.clear()
                // Smart Alerts title
                items.add(TitleItem(adapter.context.getString(R.string.smart_alerts),
                                    adapter.context.getString(R.string.add_or_edit_place)))
                // Add A Place item
                items.add(AddPlaceItem { listener.onAddPlaceClicked() })

                // Resulting order is title, add item, then trusted places in the order the manager
                // returns them.
                for (trustedPlace in adapter.trustedPlaceManager.getTrustedPlaces()) {
                    items.add(TrustedPlaceItem(trustedPlace) { listener.onTrustedPlaceClicked(trustedPlace) })
                }
                // The notify is posted to the adapter's handler rather than called from this
                // runnable's thread.
                adapter.handler.post(AdapterNotifyRunnable(0, adapter))
            }
            else -> {
                val adapter = adapter as LeftYWithoutXConfigureTileToTrustedPlaceAdapter
                val context = payload as Context
                adapter.items.clear()
                adapter.items.add(SelectTileItem.AddPlaceItem())
                val trustedPlaceList = adapter.trustedPlaceManager.getTrustedPlaces().map {
                    SelectTileItem.TrustedPlaceItem(context, it)
                }
                adapter.items.addAll(trustedPlaceList)

                // Sent every time this list is rebuilt.
                Dcs.createEvent("SA_DID_REACH_EDIT_LOCATIONS_FOR_TILE", "UserAction", "B")
                    .send()

                adapter.uiHandler.post(AdapterNotifyRunnable(1, adapter))
            }
        }
    }
}
