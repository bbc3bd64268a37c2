package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.reversering.ReverseRingListener
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.productcatalog.ProductCatalog

/**
 * Fully qualified name of the presenter class, taken from its Java class.
 */
val reverseRingPresenterClassName: String = NuxPostActivationReverseRingPresenter::class.java.name

/**
 * Waits for the new Tile's reverse ring: while [reverseRingManager] is enabled the presenter is a
 * registered ReverseRingListener, so ReverseRingManager hands it the Tile's button press instead of
 * ringing the phone. The first press for this Tile disables it and tells the view; the success
 * dialog's dismissal (OnDismissHandler 1) enables it again and ends the screen.
 */
class NuxPostActivationReverseRingPresenter(
    val productCatalog: ProductCatalog,
    val picassoDiskBacked: PicassoDiskBacked,
    val tilesDelegate: TilesDelegate,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val reverseRingListeners: ReverseRingListeners,
    val ringNotifier: RingNotifier,
) : BaseMvpPresenter<NuxPostActivationReverseRingView>(), ReverseRingListener {

    lateinit var tileUuid: String
    lateinit var flow: String
    var productGroupCode: String? = null

    val reverseRingManager = ReverseRingSwitch()

    /** Turns listening for the Tile's reverse ring on and off. */
    inner class ReverseRingSwitch {
        fun setEnabled(enabled: Boolean) {
            if (enabled) {
                reverseRingListeners.registerListener(this@NuxPostActivationReverseRingPresenter)
            } else {
                reverseRingListeners.unregisterListener(this@NuxPostActivationReverseRingPresenter)
            }
        }
    }

    fun load(view: NuxPostActivationReverseRingView, tileUuid: String, flow: String, productGroupCode: String?) {
        bindView(view)
        this.tileUuid = tileUuid
        this.flow = flow
        this.productGroupCode = productGroupCode
        reverseRingManager.setEnabled(true)
    }

    override fun onReverseRingEvent(node: String) {
        if (node != tileUuid) return
        reverseRingManager.setEnabled(false)
        view?.showReverseRingDetected()
    }

    fun onSkipClicked() {
        view?.onDone(tileUuid)
    }

    fun onDestroyView() {
        reverseRingManager.setEnabled(false)
        unbindView()
    }
}
