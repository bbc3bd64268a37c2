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
        val intent = Intent(activity, DeviceResetActivity::class.java)
            .putExtra("com.pelsaza.device.reset.node_id", nodeId)
            .putExtra("com.pelsaza.device.reset.coverage", coverage)
        activity.startActivity(intent)
    }
}
