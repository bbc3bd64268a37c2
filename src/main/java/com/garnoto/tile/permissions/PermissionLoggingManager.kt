/*
 * Schedules the permission logging job on every app start and cancels it on app upgrade.
 */
package com.garnoto.tile.permissions

import com.garnoto.tile.applifecycle.AppLifecycleObject

class PermissionLoggingManager(
    val jobScheduler: PermissionLoggingJob.Scheduler
) : AppLifecycleObject {

    override fun onAppStart() {
        jobScheduler.start()
    }

    override fun onAppUpgrade(oldVersionCode: Int, newVersionCode: Int) {
        jobScheduler.stop()
    }
}
