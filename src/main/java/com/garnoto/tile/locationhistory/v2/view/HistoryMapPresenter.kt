package com.garnoto.tile.locationhistory.v2.view

import androidx.lifecycle.Lifecycle

/**
 * Presenter of the version-2 history map. It follows the view's lifecycle: while the view is
 * resumed it keeps the Tile's history in sync and sends its clusters to the view as pins.
 */
interface HistoryMapPresenter {

    fun bindWithLifecycle(view: HistoryMapView?, lifecycle: Lifecycle)
}
