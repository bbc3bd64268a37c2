/*
 * Shows the Bluetooth-restart banner when a stored preference flag asks for the in-app restart
 * notice and the auto-fix restart feature is not active, with fixed content and analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager

class BluetoothRestartBannerRetriever(
    persistenceManager: PersistenceManager,
    private val autoFixBluetoothFeatureManager: AutoFixRestartFeatureManager
) : BannerRetriever {

    /**
     * The PersistenceManager is held through its PersistenceDelegate type, which exposes the
     * restart flag that canShow reads.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val bannerInfo = BannerInfo.BluetoothRestartNeeded.instance

    override fun canShow(): Boolean {
        return persistenceDelegate.shouldShowInAppNotificationForBtRestart && !autoFixBluetoothFeatureManager.isAutoFixRestartActive()
    }

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("bluetooth_restart", "bluetooth_restart")
}
