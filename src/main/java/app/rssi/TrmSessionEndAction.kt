/*
 * Ends a TRM RSSI session for one tile in a fixed order: it logs, sends the TRM command to the
 * tile, disposes the GATT bag and then the TRM bag, and finally stops the TRM session.
 */
package app.rssi

import com.garnoto.tile.rssi.TrmRssiProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import timber.log.Timber

class TrmSessionEndAction(private var tileId: String, private var functionField: TrmRssiProvider, private var gattBag: CompositeDisposable, private var trmBag: CompositeDisposable) : Action {
    override fun run() {
        Timber.i("[tid=$tileId] End TRM RSSI Session")
        functionField.tileBleClient.sendCommand("TCU_REQUEST_TAG_TRM", tileId)
        gattBag.dispose()
        trmBag.dispose()
        this.functionField.tileBleClient.stopTrmSession(this.tileId)
    }
}
