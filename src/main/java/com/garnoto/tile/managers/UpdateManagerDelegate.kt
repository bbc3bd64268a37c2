package com.garnoto.tile.managers

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface UpdateManagerDelegate {
    /**
     * Starts the update process, checking for in-app updates.
     * Can be called at the start of the app from an Activity or Fragment... in either the
     * resume method, or in onViewCreated. Unless [forced], the check runs only once.
     */
    fun checkForUpdates(activity: FragmentActivity, forced: Boolean = false)

    /**
     * Perform in onResume of Activity
     */
    fun checkForStalledUpdates(activity: FragmentActivity)

    /**
     * UpdateHelper collects this only while started. With UpdateManager, events sent while nobody
     * collects are not replayed.
     */
    fun getUpdateFlow(): Flow<UpdateEvent>
}
