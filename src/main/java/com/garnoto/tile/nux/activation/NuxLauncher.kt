/*
 * Opens the screens that can follow activation: brand selection, started with "activation" as its
 * first argument, and renewals for a given node in the default launch mode.
 */
package com.garnoto.tile.nux.activation

import android.content.Context
import com.garnoto.tile.activities.RenewalsActivity
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.tiles.TilesDelegate

class NuxLauncher(val tilesDelegate: TilesDelegate) {
    fun launchBrandSelect(context: Context, screenSource: String?) {
        NuxBrandSelectActivity.start(context, "activation", screenSource, false)
    }

    fun launchRenewals(context: Context, nodeId: String, screenSource: String?) {
        RenewalsActivity.launch(context, RenewalsActivity.LaunchMode.DEFAULT, nodeId, screenSource)
    }
}
