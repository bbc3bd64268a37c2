/*
 * Declares a navigation host that reports claim State changes and starts a LIR flow for a
 * StartFlow and an optional tile. A static helper forwards to navigateToClaim, clearing selected
 * optional arguments.
 */
package com.garnoto.tile.lir

import com.pelsaza.core.navigation.BaseNavigationHost

interface ProtectNavigatorHost : BaseNavigationHost {
    fun onStateChanged(state: State)

    fun startLirFlow(startFlow: StartFlow, tileUuid: String?)

    companion object {
        // Each set bit of defaultsMask (4, 8, 0x10) replaces the matching optional argument with null.
        @JvmStatic
        fun navigateWithDefaults(
            navigator: LirNavigator,
            id: LirScreenId,
            tileUuid: String?,
            coverageInfo: LirCoverageInfo?,
            whatHappenedInfo: LirWhatHappenedInfo?,
            claimApplicationUuid: String?,
            defaultsMask: Int
        ) {
            // For example, a defaultsMask of 0x14 clears coverageInfo and claimApplicationUuid but
            // keeps whatHappenedInfo. Other bits have no effect.
            navigator.navigateToClaim(
                info = if ((defaultsMask and 4) != 0) null else coverageInfo,
                sourceLirScreenId = id,
                whatHappenedInfo = if ((defaultsMask and 8) != 0) null else whatHappenedInfo,
                nodeId = tileUuid,
                claimApplicationUuid = if ((defaultsMask and 0x10) != 0) null else claimApplicationUuid
            )
        }
    }
}
