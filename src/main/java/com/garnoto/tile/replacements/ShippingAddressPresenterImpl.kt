package com.garnoto.tile.replacements

import android.content.Context
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.pelsaza.core.replacements.TileWebMessageProcessor
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * navigator and batteryShipmentApi are bare parameters, not properties, so the instance does not
 * keep them.
 */
class ShippingAddressPresenterImpl(
    navigator: ReplacementsNavigator,
    private val replacementsManager: ReplacementsManager,
    private val context: Context,
    batteryShipmentApi: BatteryShipmentApi,
    private val schedulers: TileSchedulers
) : ShippingAddressPresenter() {

    private val compositeDisposable = CompositeDisposable()

    private val webMessageProcessor by lazy { TileWebMessageProcessor() }

}
