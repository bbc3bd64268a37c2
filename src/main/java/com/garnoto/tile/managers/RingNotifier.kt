/*
 * Rings the phone for a Tile and keeps the ring's user interface, wake lock, stop receiver and
 * timeout in step. requestPhoneRing is the entry point: under a lock it ignores null or duplicate
 * ids, then calls showRingNotification. That method picks a toast, a system notification with id
 * 9, or an activity launch, then calls startPhoneRing to play the sound and registerStopListeners.
 * Every stop path (the receiver, the sound finishing, a cancel) ends in stopPhoneRing, and that
 * ends in releaseRingResources. ringingTileId marks whether a ring is in progress, and
 * ringStartTime is non-zero only while a reverse ring is timed.
 */
package com.garnoto.tile.managers

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.PowerManager

import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.exceptions.TileMediaPlayerException
import com.garnoto.tile.notification.PendingAction
import com.garnoto.tile.notification.PendingIntentBuilder
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.notification.TileNotificationBuilder
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.common.VersionUtils

import app.actions.NodeActionListener
import app.notify.RingToastEndListener
import app.notify.RingToastRunnable
import app.notify.RingToggleClickListener

import timber.log.Timber

/**
 * 300000 ms is five minutes; after this long, timeoutRunnable frees the wake lock and the
 * receiver.
 */
private const val RING_DURATION = 300000L

class RingNotifier(val context: Context,
                   val notificationsManager: NotificationsDelegate,
                   val nodeCache: NodeCache,
                   val tileClock: TileClock,
                   val pelteDorLauncher: PelteDorLauncher,
                   val soundDelegate: SoundDelegate,
                   val soundProvider: SoundProvider,
                   val screenStateDelegate: ScreenStateDelegate,
                   val tileRingDelegate: TileRingDelegate,
                   val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
                   val tileToastDelegate: TileToastDelegate,
                   val uiHandler: Handler,
                   val pendingIntentFactory: PendingIntentFactory,
                   val targetSdkHelper: AppTargetSdkHelper) {

    /**
     * Null means no ring is in progress. startPhoneRing sets it and stopPhoneRing clears it, and
     * requestPhoneRing compares against it to ignore repeat requests for the same Tile.
     */
    var ringingTileId: String? = null
    /**
     * Zero means unset. It is stamped only for reverse rings, read by trackRingDuration and by the
     * receiver's elapsed-time check, and reset to 0 once the duration is logged.
     */
    var ringStartTime: Long = 0
    val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    /**
     * Created once, then reacquired on later rings if it is not held. releaseRingResources nulls
     * it, so the next ring creates a fresh one.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * At most one receiver is registered at a time. registerStopListeners unregisters the old one
     * before it registers a new one.
     */
    var stopRingReceiver: StopPhoneRingReceiver? = null
    /**
     * Holds what playSound returned. It stays null if playSound returned null, and keeps its
     * previous value if playSound threw.
     */
    var soundController: SoundDelegate.SoundController? = null
    var toastController: TileToastDelegate.TileToastController? = null
    /**
     * These three broadcasts are the user gestures that StopPhoneRingReceiver treats as a request
     * to stop ringing.
     */
    val intentFilter = IntentFilter(Intent.ACTION_USER_PRESENT).apply {
        addAction("android.media.VOLUME_CHANGED_ACTION")
        addAction(Intent.ACTION_SCREEN_OFF)
    }
    /**
     * When true, showRingNotification shows only the in-app toast or runnable: no system
     * notification and no MainActivity launch.
     */
    var isActive = false

    /**
     * Frees only the wake lock and the receiver. It leaves ringingTileId and soundController as
     * they are.
     */
    val timeoutRunnable = Runnable { releaseRingResources() }

    fun cancelPhoneRing(reverseRing: Boolean) {
        Timber.i("phone ring notification is cancelled: reverseRing = $reverseRing")
        // Clears every notification from the delegate, not only id 9, before the toast and the
        // sound are stopped.
        notificationsManager.cancelAllNotifications()
        toastController?.dismiss()
        toastController = null
        stopPhoneRing(reverseRing)
    }

    /**
     * Texts come from reverseRing, and the tile name falls back to "" when the Tile is not in
     * nodeCache. The UI path is picked by state, then the ring is started; if startPhoneRing
     * returns false, cancelPhoneRing removes the UI just shown.
     */
    fun showRingNotification(tileId: String, reverseRing: Boolean) {
        Timber.i("phone ring, reverseRing = $reverseRing")
        val title: String
        val text: String
        val buttonText: Int
        val tile = nodeCache.getTileById(tileId)
        val tileName = tile?.name ?: ""
        if (reverseRing) {
            title = context.getString(R.string.ringing_phone_from_tile)
            text = context.getString(R.string.ringing_phone_from_tile_message, tileName)
            buttonText = R.string.found_it
        } else {
            title = context.getString(R.string.app_name)
            text = context.getString(R.string.find_your_phone_notification)
            buttonText = R.string.stop_ringing_find_your_phone
        }
        // Order of checks: isActive first. Otherwise, a non-idle device, a locked screen or no
        // activity-launch support each lead to the system notification. Example: isActive false
        // with the screen locked gives notification id 9. Only an idle, unlocked device that
        // supports launches reaches the MainActivity branch.
        if (isActive) {
            if (reverseRing) {
                postRingNotification(buttonText, tileId, title, text)
            } else {
                uiHandler.post { showRingToast(title, text, buttonText) }
            }
        } else if (screenStateDelegate.isDeviceIdle().not() || screenStateDelegate.isScreenLocked() ||
                VersionUtils.isActivityLaunchSupported().not()) {
            val pendingIntent: PendingIntent
            val deleteIntent: PendingIntent
            val findAction: PendingIntent
            // For a reverse ring, the button and a tap on the notification both fire
            // REVERSE_RING_FOUND. For a remote ring, the button and a swipe-away both fire
            // REMOTE_RING_DISMISS, while a tap fires REMOTE_RING_CONTENT.
            if (reverseRing) {
                findAction = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.REVERSE_RING_FOUND,
                        pendingIntentFactory.targetSdkHelper).build()
                deleteIntent = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.REVERSE_RING_DISMISS,
                        pendingIntentFactory.targetSdkHelper).build()
                pendingIntent = findAction
            } else {
                pendingIntent = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.REMOTE_RING_CONTENT,
                        pendingIntentFactory.targetSdkHelper).build()
                deleteIntent = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.REMOTE_RING_DISMISS,
                        pendingIntentFactory.targetSdkHelper).build()
                findAction = deleteIntent
            }
            val notificationBuilder = TileNotificationBuilder(context, "fmp_channel_id")
            notificationBuilder.setTitleText(title)
            notificationBuilder.setText(text)
            // Not auto-cancelled, so a tap does not remove it; cancelPhoneRing's
            // cancelAllNotifications does.
            notificationBuilder.setAutoCancel(false)
            val builder = notificationBuilder
                    .setPriority(Notification.PRIORITY_MAX)
                    .addAction(R.drawable.ic_action_accept, context.getString(buttonText), findAction)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(deleteIntent)
            if (reverseRing) {
                val editIntentBuilder = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.TILE_EDIT,
                        pendingIntentFactory.targetSdkHelper)
                // The node_id extra tells the TILE_EDIT action which Tile's settings to open.
                editIntentBuilder.extras.putString("node_id", tileId)
                val editPendingIntent = editIntentBuilder.build()
                builder.addAction(R.drawable.ic_edit, context.getString(R.string.settings), editPendingIntent)
            }
            val ringNotification = builder.build()
            // Id 9 is shared with showSuppressedReverseRingNotification, so posting one replaces
            // the other.
            notificationsManager.notifyWithId(9, ringNotification)
        } else {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            if (reverseRing) {
                postRingNotification(buttonText, tileId, title, text)
            } else {
                uiHandler.post { showRingToast(title, text, buttonText) }
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        // False comes only from playSound returning null. Thrown sound errors still count as
        // started.
        if (!startPhoneRing(tileId, reverseRing)) {
            cancelPhoneRing(reverseRing)
        }
    }

    /**
     * A reverse ring from a Tile whose reverse ring is off (ReverseRingManager): the phone does not
     * ring; a notification in the reverse ring's slot (9) says the ring was suppressed and opens the
     * Tile's settings (the same TILE_EDIT action as the ring notification's settings button).
     */
    fun showSuppressedReverseRingNotification(tileId: String) {
        Timber.i("[tid=$tileId] reverse ring suppressed")
        val editIntentBuilder = PendingIntentBuilder(pendingIntentFactory.context, PendingAction.TILE_EDIT,
                pendingIntentFactory.targetSdkHelper)
        editIntentBuilder.extras.putString("node_id", tileId)
        val notificationBuilder = TileNotificationBuilder(context, "fmp_channel_id")
        notificationBuilder.setTitleText(context.getString(R.string.suppress_reverse_ring_dialog_title))
        notificationBuilder.setText(context.getString(R.string.suppress_reverse_ring_dialog_message))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(editIntentBuilder.build())
        notificationsManager.notifyWithId(9, notificationBuilder.build())
    }

    /**
     * Logs the time since ringStartTime, then zeroes it so a second call logs nothing. Example: a
     * start at 10000 and a clock reading of 55000 log 45000 ms.
     */
    fun trackRingDuration(tile: Tile?) {
        if (ringStartTime != 0L) {
            val ringDuration = tileClock.currentTimeMillis() - ringStartTime
            tileEventAnalyticsDelegate.logRingDuration(tile, ringDuration)
            ringStartTime = 0
        }
    }

    fun registerStopListeners(reverseRing: Boolean) {
        try {
            if (wakeLock == null) {
                // ACQUIRE_CAUSES_WAKEUP with SCREEN_BRIGHT_WAKE_LOCK turns the screen on.
                // acquire() with no timeout holds the lock until releaseRingResources.
                wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK, RingNotifier::class.java.name).apply {
                    acquire()
                }
            } else if (wakeLock?.isHeld == false) {
                wakeLock?.acquire()
            }
        } catch (e: Exception) {
            // Only logged; the receiver and the timeout below are still set up.
            Timber.e("there was an issue acquiring wake lock e=$e")
        }
        stopRingReceiver?.let {
            // Unregistering first keeps a restarted ring from leaving two receivers active.
            context.unregisterReceiver(it)
        }
        stopRingReceiver = StopPhoneRingReceiver(reverseRing).also {
            context.registerReceiver(it, intentFilter)
        }
        // Removing before posting restarts the five-minute timer on every call instead of stacking
        // timeouts.
        uiHandler.removeCallbacks(timeoutRunnable)
        uiHandler.postDelayed(timeoutRunnable, RING_DURATION)
    }

    fun requestPhoneRing(tileId: String?, reverseRing: Boolean) {
        // Locks on this so two concurrent requests cannot both see ringingTileId as null.
        synchronized(this) {
            if (tileId != null) {
                if (tileId == ringingTileId) {
                    Timber.e("Phone ring already started")
                    return
                }
                // Nothing happens unless targetSdkHelper.isPhoneIdle(context) is true.
                if (targetSdkHelper.isPhoneIdle(context)) {
                    if (ringingTileId == null) {
                        showRingNotification(tileId, reverseRing)
                    } else {
                        // A different Tile while one is ringing: the sound controller is told to
                        // stop and the listeners and timer restart. ringingTileId keeps the first
                        // Tile's id, and no new playSound or UI happens here.
                        Timber.d("already ringing, restart from beginning")
                        if (reverseRing) {
                            ringStartTime = tileClock.currentTimeMillis()
                        }
                        soundController?.stop()
                        registerStopListeners(reverseRing)
                    }
                } else {
                    Timber.d("Tried to show ring phone notification, but phone was not in idle state")
                }
            }
        }
    }

    /**
     * The toast lasts 60000 ms times 5, five minutes. Its button and its end only stop the ring;
     * the controller is kept so cancelPhoneRing can dismiss it.
     */
    fun showRingToast(title: String, text: String, buttonText: Int) {
        // The duration of 60000L * 5 equals RING_DURATION. Both callers run this through
        // uiHandler.post.
        toastController = tileToastDelegate.showToastWithDuration(TAG, context, title, text, buttonText,
                RingToggleClickListener(this, 1), 60000L * 5, RingToastEndListener(this, 1))
    }

    fun postRingNotification(buttonText: Int, tileId: String, title: String, text: String) {
        // No system notification is built here. The texts, the tile id and the listeners go into a
        // RingToastRunnable that runs on uiHandler's thread.
        val runnable = RingToastRunnable(
                this,
                TAG,
                title,
                text,
                buttonText,
                RingToggleClickListener(this, 0),
                NodeActionListener(11, this, tileId),
                RingToastEndListener(this, 0)
        )
        uiHandler.post(runnable)
    }

    fun startPhoneRing(tileId: String, reverseRing: Boolean): Boolean {
        Timber.i("startPhoneRing: tileId=$tileId reverseRing=$reverseRing")
        try {
            // When the sound ends on its own, the listener calls stopPhoneRing with the same
            // reverseRing.
            val controller = soundDelegate.playSound(object : SoundDelegate.SoundListener {
                override fun onSoundFinished() {
                    stopPhoneRing(reverseRing)
                }
            })
            if (controller == null) {
                Timber.w("startPhoneRing: failed: error or already started")
                return false
            }
            soundController = controller
        } catch (e: TileMediaPlayerException) {
            // Sound errors are logged and the method carries on. The ring state and listeners are
            // still set, and it returns true.
            val errorMessage = "Error playing sound: resourceName=${e.mediaResourceName}, reason=${e.errorMessage}"
            CrashlyticsLogger.log("RingNotifier: $errorMessage")
            Timber.e(errorMessage)
        } catch (e: SecurityException) {
            Timber.e("Error playing sound: due to security exception")
        }
        // Set only after the sound attempt, and read by requestPhoneRing to block repeats.
        ringingTileId = tileId
        if (reverseRing) {
            ringStartTime = tileClock.currentTimeMillis()
        }
        registerStopListeners(reverseRing)
        Timber.i("startPhoneRing: success")
        return true
    }

    fun stopPhoneRing(reverseRing: Boolean) {
        val tileId = ringingTileId
        // A null or empty id returns at once, so the second of overlapping stop calls (receiver,
        // sound end, cancel) does nothing.
        if (tileId == null || tileId.isEmpty()) {
            return
        }
        Timber.i("stopPhoneRing: reverseRing = $reverseRing")
        if (reverseRing) {
            // Only reverse rings are timed, so only they log a duration.
            trackRingDuration(nodeCache.getTileById(tileId))
        }
        tileRingDelegate.onRingStopped(tileId)
        // Cleared before resources are released, so a new request can start a ring right away.
        ringingTileId = null
        soundController?.play()
        soundController = null
        releaseRingResources()
    }

    fun releaseRingResources() {
        // Release happens only if the lock is held; each step checks for null, so repeated calls
        // do nothing more.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
        stopRingReceiver?.let {
            context.unregisterReceiver(it)
            stopRingReceiver = null
        }
        uiHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * reverseRing is captured at registration and passed on to whichever stop method a broadcast
     * triggers.
     */
    inner class StopPhoneRingReceiver(val reverseRing: Boolean) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val extras = intent.extras?.keySet()?.toList()
            Timber.i("reverseRing: $reverseRing action: $action extras: $extras")
            // Built for logging only. Each extra is read with getInt whatever its real type.
            val debugInfo = StringBuffer().apply {
                append("isSecured: ${screenStateDelegate.isScreenOn()}, ")
                append("isLocked: ${screenStateDelegate.isScreenLocked()}, ")
                append("wakeLock?.isHeld: ${wakeLock?.isHeld}, ")
                append("extras: ")
                intent.extras?.let {
                    it.keySet().map { key ->
                        append("[$key: ${it.getInt(key)}], ")
                    }
                }
            }
            // Screen off and volume change call stopPhoneRing. A user-present broadcast calls
            // cancelPhoneRing, which also clears notifications and the toast.
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    val dismissedFromSamsung = Build.MANUFACTURER.contains("samsung", ignoreCase = true) &&
                            intent.extras?.getInt("reason") == 2 && intent.extras?.getInt("why") == 3
                    // Samsung SCREEN_OFF broadcasts with reason 2 and why 3 do not stop the ring
                    if (dismissedFromSamsung.not()) {
                        stopPhoneRing(reverseRing)
                    }
                }
                VOLUME_CHANGED_ACTION -> {
                    stopPhoneRing(reverseRing)
                }
                Intent.ACTION_USER_PRESENT -> {
                    if (screenStateDelegate.isScreenOn()) {
                        if (screenStateDelegate.isScreenLocked().not()) {
                            cancelPhoneRing(reverseRing)
                        }
                    } else {
                        // With the screen off, the ring is cancelled only if ringStartTime is set,
                        // which means a reverse ring, and more than 1000 ms have passed. Example:
                        // 1500 ms cancels, 800 ms is ignored.
                        if (ringStartTime != 0L) {
                            val duration = tileClock.currentTimeMillis() - ringStartTime
                            Timber.i("double tab duration: $duration")
                            debugInfo.append(", duration: $duration")
                            if (duration > 1000) {
                                cancelPhoneRing(reverseRing)
                            }
                        }
                    }
                }
            }
            // Keeps the text after the last dot; "android.intent.action.SCREEN_OFF" becomes
            // "SCREEN_OFF".
            val curAction = action?.let {
                it.substring(it.lastIndexOf(".") + 1)
            }
            val logTag = "${Build.MANUFACTURER} $debugInfo"
            Timber.i("$curAction is received for $logTag")
        }
    }
}

private const val TAG = "ReverseRing"
/**
 * Must match the string added to intentFilter so the when branch receives it.
 */
private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
