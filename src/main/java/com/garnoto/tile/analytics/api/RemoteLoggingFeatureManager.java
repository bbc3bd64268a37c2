package com.garnoto.tile.analytics.api;

import com.garnoto.tile.analytics.api.remoteloggingchannels.RemoteLoggingChannel;
import com.pelsaza.android.analytics.Channel;
import com.pelsaza.android.analytics.ChannelKt;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import java.util.HashMap;

/**
 * Feature flag manager for remote logging channels.
 */

public class RemoteLoggingFeatureManager {
    public HashMap<String, RemoteLoggingChannel> channels = new HashMap<>();

    /**
     * One entry per channel in allChannels, keyed by channel name; if two channels share a name,
     * the later one replaces the earlier.
     */
    public RemoteLoggingFeatureManager(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore dataStore) {
        for (Channel channel : ChannelKt.getChannels()) {
            RemoteLoggingChannel remoteLoggingChannel = new RemoteLoggingChannel(channel, featureFlagManager, dataStore);
            channels.put(channel.getChannelName(), remoteLoggingChannel);
        }
    }

    /**
     * A channel missing from the map counts as disabled rather than failing.
     */
    public final boolean isChannelEnabled(Channel channel) {
        String channelName = channel.getChannelName();
        if (channels.containsKey(channelName)) {
            RemoteLoggingChannel remoteLoggingChannel = channels.get(channelName);
            return remoteLoggingChannel.isEnabled();
        }
        return false;
    }
}
