/*
 * Seeds the connection-change base with the current data saver status. When notified, it calls
 * onDataSaverChanged on the given listener without passing the status.
 */
package com.garnoto.tile.managers

import android.content.Context
import com.garnoto.tile.listeners.DataSaverChangedListener
import com.garnoto.tile.utils.DataSaverUtils

class DataSaverStatusChangedManager(context: Context, dataSaveUtils: DataSaverUtils) : ConnectionChangedManager<DataSaverChangedListener>(DataSaverUtils.getDataSaverStatus(context)) {

    override fun notifyListener(listener: DataSaverChangedListener?, status: Boolean) {
        (listener as DataSaverChangedListener).onDataSaverChanged()
    }
}
