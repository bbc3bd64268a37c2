package com.garnoto.tile.locationupdate

/**
 * Both checks are read again on every recordUpdates call.
 */
interface TileLocationUpdateFeatureGate {
  /**
   * If the client location updates should be recorded and processed
   */
  fun isLocationUpdateAllowed(): Boolean

  /**
   * Checks the community updates kill switch; when true, advertised updates are not recorded
   */
  fun isCommunityUpdatesEnabled(): Boolean
}
