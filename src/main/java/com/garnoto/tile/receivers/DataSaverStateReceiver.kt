/*
 * Tracks the system Data Saver setting. At app start it registers for the restrict-background
 * broadcast, and each delivery re-reads the current setting through DataSaverUtils rather than
 * from the intent. The result goes to DataSaverStatusChangedManager.setConnected.
 */
package com.garnoto.tile.receivers

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garnoto.tile.TileApplication
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.utils.DataSaverUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.di.DaggerReceiver
import javax.inject.Inject
import timber.log.Timber

class DataSaverStateReceiver : DaggerReceiver(), AppLifecycleObject {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var persistenceDelegate: PersistenceDelegate

    @Inject
    lateinit var appStateTrackerDelegate: AppStateTrackerDelegate

    @Inject
    lateinit var dataSaverStatusChangedManager: DataSaverStatusChangedManager

    override fun inject() {
        TileApplication.appComponent().injectDataSaverStateReceiver(this)
    }

    override fun getStartReason(): StartReason {
        return StartReason.DataSaver
    }

    @SuppressLint("NewApi")
    override fun handleIntent(context: Context, intent: Intent) {
        // The intent's contents are not read; the setting is queried fresh on every delivery.
        val isEnabled = DataSaverUtils.isDataSaverEnabled(context)
        if (isEnabled) {
            Timber.i("datasaver state ON")
        } else {
            Timber.i("datasaver state OFF")
        }

        // The flag passed is the Data Saver state: true means Data Saver is on.
        dataSaverStatusChangedManager.setConnected(isEnabled)
    }

    override fun shouldHandle(intent: Intent): Boolean {
        Timber.i("Received intent: ${intent.action}")
        // Every intent is accepted, so filtering rests entirely on the filter registered in
        // onAppStart.
        return true
    }

    @SuppressLint("NewApi")
    @TargetApi(16)
    override fun onAppStart() {
        ensureInitialized()
        // This action string is ConnectivityManager.ACTION_RESTRICT_BACKGROUND_CHANGED, which
        // Android delivers only to receivers registered at runtime, so this registration is what
        // feeds handleIntent.
        val intentFilter = IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED")
        context.registerReceiver(this, intentFilter)
    }
}
