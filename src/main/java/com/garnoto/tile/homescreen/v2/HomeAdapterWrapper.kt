/*
 * Chains the info-card, node and add-tile adapters into one ConcatAdapter, shown in that order.
 * With isolateViewTypes false, the child adapters share view type ids and recycled holders, so
 * each must use distinct ids for different layouts.
 */
package com.garnoto.tile.homescreen.v2

import androidx.recyclerview.widget.ConcatAdapter
import com.garnoto.tile.homescreen.v2.info.HomeCardAdapter

class HomeAdapterWrapper(
    val homeNodeAdapter: HomeNodeAdapter,
    val addATileAdapter: AddATileAdapter,
    val homeCardAdapter: HomeCardAdapter
) {
    /**
     * Same instance as homeNodeAdapter.
     */
    val nodeAdapterRef = homeNodeAdapter
    val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        homeCardAdapter,
        homeNodeAdapter,
        addATileAdapter
    )
}
