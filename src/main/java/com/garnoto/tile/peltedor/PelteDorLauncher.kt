/*
 * PelteDorLauncherImpl implements this interface. It sends every call except startDetailsForResult
 * through PelteDorActivity.start. Callers pick a method per mode instead of building intents
 * themselves.
 */
package com.garnoto.tile.peltedor

import android.app.Activity
import android.content.Context

/**
 * Entry points that open PelteDorActivity in its different modes.
 */
interface PelteDorLauncher {
    fun launchDetails(context: Context, nodeId: String, returnResult: Boolean, fromNotification: Boolean)
    fun launchTipDetails(context: Context, tileId: String)
    fun startDetailsForResult(activity: Activity, nodeId: String)
    fun launchSharing(context: Context, tileId: String)
    fun launchMoreOptions(context: Context, tileId: String)
}
