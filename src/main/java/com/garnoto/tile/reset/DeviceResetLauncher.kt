package com.garnoto.tile.reset

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Opens the device reset flow (DeviceResetActivity) for a node.
 */
class DeviceResetLauncher {

    /** [coverage]: the node has coverage, which the transfer screen mentions. */
    fun startDeviceReset(activity: FragmentActivity?, nodeId: String, coverage: Boolean) {
        activity ?: return
        // By name: DeviceResetActivity is not in the build yet (the start set does not bring it).
        val intent = Intent().setClassName(activity, "com.garnoto.tile.reset.DeviceResetActivity")
            .putExtra("com.pelsaza.device.reset.node_id", nodeId)
            .putExtra("com.pelsaza.device.reset.coverage", coverage)
        activity.startActivity(intent)
    }
}
