/*
 * Bundles the network delegate and clock used to sign metadata requests.
 */
package com.garnoto.tile.permissions

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.time.TileClock

class MetadataApi(
    val networkDelegate: NetworkDelegate,
    val tileClock: TileClock
)
