package app.capture

import com.garnoto.tile.activities.MainActivity

/**
 * The notification-open task that MainActivity.handleIntent posts 500 ms after an intent that
 * carries EXTRA_WAS_FROM_OTHER_USER (with EXTRA_TILE_UUID, EXTRA_NOTIFICATION_UUID and
 * EXTRA_CLIENT_UUID). A Tile found through another user's phone shows the community find dialog;
 * otherwise the Tile's details open. [triggerId] and [clientUuid] are kept for the caller's record.
 */
class MultiTaskRunnable(
    @JvmField val activity: MainActivity,
    @JvmField val tileId: String?,
    @JvmField val triggerId: String?,
    @JvmField val clientUuid: String?,
    @JvmField val wasFromOtherUser: Boolean
) : Runnable {

    override fun run() {
        // The activity may have gone while the task waited.
        if (activity.isFinishing) return
        if (wasFromOtherUser) {
            activity.showCommunityFindDialog()
        } else if (tileId != null) {
            activity.openTileDetails(tileId)
        }
    }
}
