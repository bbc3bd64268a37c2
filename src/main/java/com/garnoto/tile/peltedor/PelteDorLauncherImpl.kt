/*
 * Opens PelteDorActivity in several modes. Plain details, tip details, sharing and more-options go
 * through PelteDorActivity.start, and sharing and more-options select their screen with a
 * PelteDorScreen value. Opening for a result is different: it builds its own intent, so the result
 * returns to the calling activity.
 */
package com.garnoto.tile.peltedor

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garnoto.tile.lir.LirFeatureManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager

class PelteDorLauncherImpl(
    context: Context,
    persistenceManager: PersistenceManager,
    manager: LirFeatureManager
) : PelteDorLauncher {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    override fun launchDetails(context: Context, nodeId: String, returnResult: Boolean, fromNotification: Boolean) {
        // Only nodeId and returnResult are forwarded to the activity.
        PelteDorActivity.start(context, nodeId, returnResult)
    }

    override fun launchTipDetails(context: Context, tileId: String) {
        // This starts without asking for a result and passes true as a fourth argument, which
        // launchDetails never does.
        PelteDorActivity.start(context, tileId, false, true)
    }

    /**
     * The caller must match request code 123 when it handles the result. The "node_id" extra key
     * has to match the key PelteDorActivity reads.
     */
    override fun startDetailsForResult(activity: Activity, nodeId: String) {
        val intent = Intent(activity, PelteDorActivity::class.java).apply {
            putExtra("node_id", nodeId)
        }
        // The result is delivered to the calling activity's onActivityResult.
        activity.startActivityForResult(intent, 123)
    }

    override fun launchSharing(context: Context, tileId: String) {
        PelteDorActivity.start(context, tileId, screen = PelteDorScreen.SHARING)
    }

    override fun launchMoreOptions(context: Context, tileId: String) {
        PelteDorActivity.start(context, tileId, screen = PelteDorScreen.MORE_OPTIONS)
    }
}
