/*
 * Connects SmartHomeManager.smartHomes to one view. attachView subscribes for a provider id and
 * pushes each matching SmartHome on the main thread. detachView disposes that subscription and
 * drops the view.
 */
package com.garnoto.tile.smarthome.ui

import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.smarthome.model.SmartHome
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable

/**
 * Feeds the detail screen with one provider from SmartHomeManager, again whenever its link state
 * changes.
 */
class SmartHomeDetailPresenter(
    private val smartHomeManager: SmartHomeManager,
    private val tileSchedulers: TileSchedulers
) {

    interface View {
        fun showSmartHome(smartHome: SmartHome)
    }

    private var view: View? = null
    private var disposable: Disposable? = null

    fun attachView(view: View, smartHomeId: String) {
        this.view = view
        // Disposes any earlier subscription, so attaching twice does not leave two streams
        // updating the view.
        disposable?.dispose()
        // Maps lacking the id are dropped, so getValue never throws.
        disposable = smartHomeManager.smartHomes
            .filter { it.containsKey(smartHomeId) }
            .map { it.getValue(smartHomeId) }
            .observeOn(tileSchedulers.mainThread())
            .subscribe { smartHome -> this.view?.showSmartHome(smartHome) }
    }

    fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }
}
