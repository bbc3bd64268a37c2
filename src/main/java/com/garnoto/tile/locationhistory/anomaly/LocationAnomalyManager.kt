/*
 * Ties the anomaly job's schedule to app lifecycle events. On app start it schedules the job only
 * when the anomaly flag is on and a user is logged in, and otherwise cancels it. Login schedules
 * it if the flag is on. Logout and app upgrade cancel it without checking anything. Scheduling
 * sets replaceCurrent, so calling schedule() again on a later start or login goes through the same
 * fixed job name.
 */
package com.garnoto.tile.locationhistory.anomaly

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager

/**
 * Start/stop the anomaly check based on feature flags and login status.
 */
class LocationAnomalyManager(val lheAndroidFeatureManager: LheAndroidFeatureManager,
                             val jobScheduler: LocationAnomalyJob.Scheduler,
                             val authenticationDelegate: AuthenticationDelegate) : AppLifecycleObject {

    override fun onAppStart() {
        if (lheAndroidFeatureManager.isAnomalyDetectionEnabled() && authenticationDelegate.isLoggedIn)
            jobScheduler.schedule()
        else
            jobScheduler.cancel()
    }

    override fun onAppUpgrade(previousVersionCode: Int, newVersionCode: Int) {
        jobScheduler.cancel()
    }

    override fun onLogIn(userId: String) {
        if (lheAndroidFeatureManager.isAnomalyDetectionEnabled())
            jobScheduler.schedule()
    }

    override fun onLogOut() {
        jobScheduler.cancel()
    }
}
