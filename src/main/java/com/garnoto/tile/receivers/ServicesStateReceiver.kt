/*
 * Brings MainActivity to the front when the app's own ServicesState broadcast arrives. On app
 * start, onAppStart registers this receiver at runtime for that single action. shouldHandle
 * accepts only intents with that action. handleIntent logs the intent and launches MainActivity in
 * a new task.
 */
package com.garnoto.tile.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.log.TLog
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver

class ServicesStateReceiver : DaggerReceiver(), AppLifecycleObject {

    /**
     * Must be assigned before onAppStart runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun inject() {
        TileApplication.appComponent().injectServicesStateReceiver(this)
    }

    override fun getStartReason(): StartReason = StartReason.ServicesState

    override fun handleIntent(context: Context, intent: Intent) {
        TLog.e(servicesStateReceiverName, "ServiceStateReceiver received intent=$intent")
        val newIntent = Intent(context, MainActivity::class.java)
        newIntent.action = Intent.ACTION_MAIN
        // A start from a receiver's Context rather than an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(newIntent)
    }

    override fun shouldHandle(intent: Intent): Boolean {
        return intent.action == ACTION_SERVICE_STATE_UPDATED
    }

    override fun onAppStart() {
        ensureInitialized()
        val filter = IntentFilter(ACTION_SERVICE_STATE_UPDATED)
        context.registerReceiver(this, filter)
    }

    companion object {
        const val ACTION_SERVICE_STATE_UPDATED = "com.garnoto.tile.ServicesState"
    }
}
