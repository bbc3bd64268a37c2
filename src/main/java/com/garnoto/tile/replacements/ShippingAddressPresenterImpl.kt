package com.garnoto.tile.replacements

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.pelsaza.android.log.TLog
import com.pelsaza.core.replacements.TileWebMessage
import com.pelsaza.core.replacements.TileWebMessageProcessor
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the shipping address web page (built by TileWebUrlProvider, as the replacements screen's
 * other web pages are) once the screen is created, and again on retry. When the page posts that
 * the address is saved, the stored replacement eligibility is dropped (the next check asks the
 * server again) and the replacements screen closes. batteryShipmentApi is a bare parameter, not a
 * property, so the instance does not keep it.
 */
class ShippingAddressPresenterImpl(
    private val navigator: ReplacementsNavigator,
    private val replacementsManager: ReplacementsManager,
    private val context: Context,
    batteryShipmentApi: BatteryShipmentApi,
    private val schedulers: TileSchedulers,
    private val tileWebUrlProvider: TileWebUrlProvider
) : ShippingAddressPresenter() {

    private val compositeDisposable = CompositeDisposable()

    private val webMessageProcessor by lazy { TileWebMessageProcessor() }

    override fun attachView(view: ShippingAddressView, lifecycle: Lifecycle, launchedFromSettings: Boolean) {
        bind(view, lifecycle)
    }

    override fun onCreate() {
        showShippingAddressPage()
    }

    override fun retry() {
        showShippingAddressPage()
    }

    private fun showShippingAddressPage() {
        view?.showWebDialog(tileWebUrlProvider.getCheckoutUrl("shipping_address"))
    }

    /**
     * The page posts from the WebView's script thread; the work runs on the main thread.
     */
    override fun handleMessage(messageJson: String) {
        when (webMessageProcessor.parse(messageJson)) {
            TileWebMessage.BatteryShipmentAddressSaved -> compositeDisposable.add(
                schedulers.mainThread().scheduleDirect {
                    replacementsManager.refreshReplacements()
                    navigator.closeReplacementScreen()
                }
            )
            else -> TLog.warn(shippingAddressPresenterName, "shipping address page posted an unknown message: $messageJson")
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }
}
