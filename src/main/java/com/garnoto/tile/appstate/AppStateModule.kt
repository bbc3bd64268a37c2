/*
 * Subscribes a listener to an AppStateTracker for the APP_OPEN and APP_CLOSE states and returns
 * that same tracker as an AppStateTrackerDelegate.
 */
package com.garnoto.tile.appstate

import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import java.util.EnumSet

abstract class AppStateModule {
    companion object {
        @JvmStatic
        fun registerAppStateListener(
            appStateTracker: AppStateTracker,
            appStateListener: AppStateTracker.AppStateListener
        ): AppStateTrackerDelegate {
            val appStateSet: EnumSet<AppStateTrackerDelegate.AppStateEnum> = EnumSet.of(
                AppStateTrackerDelegate.AppStateEnum.APP_OPEN,
                AppStateTrackerDelegate.AppStateEnum.APP_CLOSE
            )
            appStateTracker.addListener(appStateListener, appStateSet)
            // Returns the tracker itself rather than a new object, so callers get the instance the
            // listener was added to.
            return appStateTracker
        }
    }
}
