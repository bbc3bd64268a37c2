/*
 * Notifies a RecyclerView adapter that all of its data changed, casting it by kind: 0 means
 * TrustedPlaceListAdapter and any other value means
 * LeftYWithoutXConfigureTileToTrustedPlaceAdapter, so a mismatched pair fails the cast.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import androidx.recyclerview.widget.RecyclerView

class AdapterNotifyRunnable(private val kind: Int, private val adapter: RecyclerView.Adapter<*>): Runnable {

    override fun run() {
        when (kind) {
            0-> {val adapter = adapter as TrustedPlaceListAdapter
                 adapter.notifyDataSetChanged()
            }
            else -> {
                    val adapter = adapter as LeftYWithoutXConfigureTileToTrustedPlaceAdapter
                    adapter.notifyDataSetChanged()
            }
        } }
}
