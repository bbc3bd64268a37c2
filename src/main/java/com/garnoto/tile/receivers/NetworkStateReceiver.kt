/*
 * Receives connectivity-change broadcasts, logs each intent extra as key:value pairs, then asks
 * the injected WiFiInfoDelegate to refresh its wifi data. On app start it registers itself with
 * the injected context.
 */
package com.garnoto.tile.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garnoto.tile.TileApplication
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.di.DaggerReceiver
import com.garnoto.tile.responsibilities.WiFiInfoDelegate
import com.pelsaza.android.log.TLog
import javax.inject.Inject

class NetworkStateReceiver : DaggerReceiver(), AppLifecycleObject {

    @Inject lateinit var context: Context

    @Inject lateinit var wifiInfoDelegate: WiFiInfoDelegate

    override fun inject() = TileApplication.appComponent().inject(this)

    override fun handleIntent(context: Context, intent: Intent) {
        TLog.f(className, "network state changed")
        val extras = intent.extras
        if (extras != null) {
            var bundleLog = ""
            for (key in extras.keySet()) {
                val value = extras[key]
                // A null value prints as "null", and each pair ends with a space, so the log line
                // has a trailing space.
                bundleLog += String.format("%s:%s ", key, value?.toString())
            }
            TLog.i(className, bundleLog)
        }
        wifiInfoDelegate.refreshWifiInfo()
    }

    override fun shouldHandle(intent: Intent) = intent.action == "android.net.conn.CONNECTIVITY_CHANGE"

    override fun onAppStart() {
        // This must run before context is read, because context is a lateinit field that throws if
        // it is read before injection.
        ensureInitialized()
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(this, filter)
    }
}
