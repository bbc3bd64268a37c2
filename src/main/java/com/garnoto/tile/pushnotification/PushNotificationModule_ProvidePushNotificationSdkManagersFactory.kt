/*
 * Supplies the list of push SDK managers. The list holds the Braze manager when
 * BrazeFeatureManager reports it enabled, and is empty otherwise.
 */
package com.garnoto.tile.pushnotification

import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

public class PushNotificationModule_ProvidePushNotificationSdkManagersFactory(
  @JvmField public val brazeFeatureManager: Provider<BrazeFeatureManager>,
  @JvmField public val brazeSdkManagerLazy: Provider<BrazeSdkManager>,
) : Provider<List<PushNotificationSdkManager>> {
  /**
   * DoubleCheck.lazy wraps the provider, so the Braze manager is built only if the list needs it,
   * and at most once per Lazy.
   */
  override fun `get`(): List<PushNotificationSdkManager> =
      providePushNotificationSdkManagers(brazeFeatureManager.get(), DoubleCheck.lazy(brazeSdkManagerLazy))

  public companion object {
    // For example, when isEnabled() is false the result is an empty list and
    // brazeSdkManagerLazy.get() is never called.
    @JvmStatic
    public fun providePushNotificationSdkManagers(brazeFeatureManager: BrazeFeatureManager,
        brazeSdkManagerLazy: Lazy<BrazeSdkManager>): List<PushNotificationSdkManager> =
        if (brazeFeatureManager.isEnabled()) listOf(brazeSdkManagerLazy.get()) else emptyList()
  }
}
