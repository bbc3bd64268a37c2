package app.rssi

import com.garnoto.tile.rssi.GattRssiProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import timber.log.Timber

class GattSessionEndAction(private var tileId: String, private var functionField: GattRssiProvider, private var bag: CompositeDisposable) : Action {
    override fun run() {
        // The proximity command is sent to the tile before bag.dispose() runs.
        Timber.i("[tid=$tileId] End GATT RSSI Session")
        functionField.tileBleClient.sendCommand("TCU_REQUEST_TAG_GATT_PROXIMITY", tileId)
        bag.dispose()
    }
}
