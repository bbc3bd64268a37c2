package com.garnoto.tile

import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import javax.inject.Provider

// Generated singleton component. These providers supply the dependencies injected
// into the smart alert notification job.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Assigned after construction, so it must be set before any job is injected.
   */
  lateinit var leftBehindLogger: Provider<LeftBehindLogger>

  lateinit var tileAppDelegate: Provider<TileAppDelegate>

  lateinit var notificationCenterDelegate: Provider<NotificationCenterDelegate>

  /**
   * Both providers read here must already be assigned, because reading an unset lateinit property
   * throws UninitializedPropertyAccessException.
   */
  override fun injectSmartAlertNotificationJob(job: SmartAlertNotificationJob) {
    job.notificationCenterDelegate = notificationCenterDelegate.get()
    job.leftBehindLogger = leftBehindLogger.get()
  }
}
