/*
 * Runs one of three navigation steps chosen by an integer code, and is meant to be posted as a
 * Runnable. Code 0 checks whether the controller's trusted place manager returns any places, then
 * posts a new task with code 1 or 2 to the controller's UI handler. Code 1 opens the trusted place
 * edit screen, and any other code opens the trusted place list.
 */
package app.leftbehind.listeners

import android.os.Handler
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavHost

public class SeparationAlertTask(navController: SeparationAlertNavController, task: Int) : Runnable {
    val task: Int
    val navController: SeparationAlertNavController

    init {
        this.task = task
        this.navController = navController
    }

    override fun run() {
        when (task) {
            // Picks the next screen depending on whether any trusted places exist.
            0 -> {
                val hasTrustedPlaces: Boolean = navController.trustedPlaceManager.getTrustedPlaces().isNotEmpty()
                val handler: Handler = navController.uiHandler
                // With at least one place, task 1 (edit) is posted, and an empty list posts task 2
                // (list); navigation never happens directly from code 0.
                if (hasTrustedPlaces) {
                    handler.post(SeparationAlertTask(navController, 1))
                } else {
                    handler.post(SeparationAlertTask(navController, 2))
                }
            }
            1 -> {
                val host: SeparationAlertNavHost? = navController.navHost
                // If the controller has no nav host at run time, the task does nothing and nothing
                // is retried.
                if (host != null) {
                    host.navigateToTrustedPlaceEdit(navController.nodeId, navController.name, navController.selectedScreenKey)
                }
            }
            else -> {
                // Any code other than 0 or 1 lands here, not just 2.
                val host: SeparationAlertNavHost? = navController.navHost
                if (host != null) {
                    host.navigateToTrustedPlaceList(navController.nodeId)
                }
            }
        }
    }
}
