package app.activities

import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.managers.BranchManager

/**
 * The Branch session listener of the main screen. Type 0 is the session started in onStart, type 1
 * the one re-initialised in onNewIntent. BranchCallbackAdapter hands [activity] on once the
 * session is set up, so the saved deep links are handled then.
 */
class MainActivityAction(
    val activity: MainActivity,
    val type: Int
) : BranchManager.BranchInitializedListener
