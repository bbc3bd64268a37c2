package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.os.Handler
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.pelsaza.core.navigation.BaseNavigationController
import java.util.concurrent.Executor

/**
 * Collaborators are public so that screens hosted by this controller can share them.
 */
class SeparationAlertNavController(
        val separationAlertsAppData: SeparationAlertsAppData,
        val smartAlertRepository: SmartAlertRepository,
        val trustedPlaceManager: TrustedPlaceManager,
        val leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider,
        val nodeCache: NodeCache,
        val executor: Executor,
        val uiHandler: Handler,
        val permissionItemFactory: PermissionItemFactory
): BaseNavigationController<SeparationAlertNavHost>() {

    /**
     * The host screens call back through; the same value as host, under the name the screens use.
     */
    var navHost: SeparationAlertNavHost?
        get() = host
        set(value) {
            host = value
        }

    /**
     * The node the screens are about, and its name; empty until the host sets them.
     */
    var nodeId: String = ""
    var name: String = ""
    /**
     * This stays null until a flow supplies it.
     */
    var sourceTag: String? = null
    /**
     * Which setup flow the host shows; OTHER opens the alert settings.
     */
    var flow: String = "OTHER"
    var isEditing = false
    /**
     * "none" marks that no screen key has been selected yet.
     */
    var selectedScreenKey = "none"

}
