/*
 * Keeps the view's tile name and icon current while the screen is resumed. onForeground subscribes
 * to the tile subject, builds the icon request on io2 and delivers it on the main thread. The
 * subscription is passed to bag.c, and onBackground calls bag.e on pause.
 */
package com.garnoto.tile.peltedor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.helpers.NodeIconHelper
import com.pelsaza.android.data.table.Tile
import com.pelsaza.mvx.BaseBagPresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject

class DetailsNotifyWhenFoundPresenter(val iconHelper: NodeIconHelper,
                                      private val tileSubject: BehaviorSubject<Tile>,
                                      private val tileSchedulers: TileSchedulers)
    : BaseBagPresenter<DetailsNotifyWhenFoundView>(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onForeground() {
        // A BehaviorSubject replays its latest tile on subscribe, so the view fills at once, and
        // every later tile refreshes it.
        bag.c(tileSubject
                .observeOn(tileSchedulers.io2())
                .map { tile ->
                    Pair(tile.name, iconHelper.loadIcon(tile))
                }
                .observeOn(tileSchedulers.mainThread())
                .subscribe({
                    // The pair is (name, request); it is unpacked in swapped order to match
                    // showTileInfo(request, name).
                    view?.showTileInfo(it.second, it.first)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onBackground() {
        bag.e()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unbindView() {
        view = null
    }
}
