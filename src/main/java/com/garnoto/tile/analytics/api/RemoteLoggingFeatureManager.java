package com.garnoto.tile.analytics.api;

import com.garnoto.tile.analytics.api.remoteloggingchannels.RemoteLoggingChannel;
import com.pelsaza.android.analytics.Channel;
import com.pelsaza.android.analytics.ChannelKt;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.FeatureUpdateListener;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

import com.pelsaza.utils.common.CommonUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * Feature flag manager for remote logging: the "remote_logging_android" feature itself (enable,
 * and the upload_frequency and maximum_log_size values that the Splunk logger reads from the flag
 * store) and one manager per remote logging channel.
 */

public class RemoteLoggingFeatureManager extends FeatureManager {
    public HashMap<String, RemoteLoggingChannel> channels = new HashMap<>();

    /**
     * Listeners for updates of this feature (SplunkJobManager registers one). The graph builds this
     * manager without a FeatureFlagUpdater, so no update reaches them there.
     */
    public final Set<FeatureUpdateListener> updateListeners = CommonUtils.newSynchronizedWeakSet();

    /**
     * One entry per channel in allChannels, keyed by channel name; if two channels share a name,
     * the later one replaces the earlier.
     */
    public RemoteLoggingFeatureManager(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore dataStore) {
        super("remote_logging_android", featureFlagManager, dataStore);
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

    /**
     * Remote logging is off unless the flag store turns it on. The two numeric parameters have no
     * default here, so they read from the flag store.
     */
    @Override
    protected void defineDefaults(FeatureBundle bundle) {
        bundle.putBoolean("enable", false);
    }
}
