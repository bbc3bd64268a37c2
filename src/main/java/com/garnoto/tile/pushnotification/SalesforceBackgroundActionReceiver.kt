/*
 * Broadcast receiver that passes Salesforce background-action intents to the injected SDK manager,
 * which may be the no-op DEFAULT.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.content.Intent
import com.garnoto.tile.TileApplication
import com.garnoto.tile.di.DaggerReceiver
import javax.inject.Inject

class SalesforceBackgroundActionReceiver : DaggerReceiver() {

    @Inject
    lateinit var salesforceSdkManager: SalesforceSdkManager

    override fun inject() {
        // Fills the lateinit salesforceSdkManager that handleIntent reads.
        TileApplication.appComponent().inject(this)
    }

    override fun shouldHandle(intent: Intent): Boolean {
        // Handles only intents whose action matches this string exactly.
        return intent.action == "com.pelsaza.app.action.sfmc.START_BKG_ACTION"
    }

    override fun handleIntent(context: Context, intent: Intent) {
        salesforceSdkManager.handleBackgroundAction(intent)
    }
}
