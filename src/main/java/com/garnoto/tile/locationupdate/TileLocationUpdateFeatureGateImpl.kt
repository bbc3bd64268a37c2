/*
 * Location updates are allowed only while the user is logged in and the BrinoTia feature is not
 * active. The community updates flag is read from the kill switch manager under the key
 * "community_updates".
 */
package com.garnoto.tile.locationupdate

import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.brinotia.BrinoTiaFeatureStatusProvider

class TileLocationUpdateFeatureGateImpl(
  private val killSwitchFeatureManager: KillSwitchFeatureManager,
  private val brinoTiaFeatureStatusProvider: BrinoTiaFeatureStatusProvider,
  private val authenticationDelegate: AuthenticationDelegate
) : TileLocationUpdateFeatureGate {
  override fun isLocationUpdateAllowed(): Boolean =
    authenticationDelegate.isLoggedIn && !brinoTiaFeatureStatusProvider.isFeatureActive()

  override fun isCommunityUpdatesEnabled(): Boolean =
    killSwitchFeatureManager.getBoolean("community_updates")
}
