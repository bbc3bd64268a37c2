/*
 * Exposes one analytics channel as a feature flag named after that channel. Its "enable" default
 * is on only for channels marked enabled in the shared channels list.
 */
package com.garnoto.tile.analytics.api.remoteloggingchannels

import com.pelsaza.android.analytics.Channel
import com.pelsaza.android.analytics.channels
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class RemoteLoggingChannel(
    channel: Channel,
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(channel.channelName, featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        // Compares this manager's path with the enabled channel names captured in the companion.
        bundle.putBoolean("enable", enabledChannelNames.contains(path))
    }

    companion object {
        /**
         * Built once, when the companion is first used. Later changes to a channel's enabled flag
         * are not picked up.
         */
        val enabledChannelNames = ArrayList(channels.filter {
            it.enabled
        }.map {
            it.channelName
        })
    }
}
