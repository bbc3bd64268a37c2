/*
 * Builds a RemoteControlManager from a node cache, a RemoteRingSubscriptionManager, a
 * VoiceAssistantRingTracker, a BLE scan client, a focus delegate, a tile device cache and a clock.
 * The subscription manager's factory also takes a VoiceAssistantRingTracker provider. If that
 * provider is unscoped, the manager and its subscription manager receive separate trackers.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.pelsaza.android.ble.scan.client.ScanClient;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class RemoteControlManager_Factory implements Provider {
    public final Provider<NodeCache> nodeCache;
    public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager;
    public final Provider<VoiceAssistantRingTracker> voiceAssistantRingTracker;
    public final Provider<ScanClient> scanClient;
    public final Provider<FocusDelegate> focusDelegate;
    public final Provider<TileDeviceCache> tileDeviceCache;
    public final Provider<TileClock> tileClock;

    public RemoteControlManager_Factory(Provider<NodeCache> nodeCache, Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager, Provider<VoiceAssistantRingTracker> voiceAssistantRingTracker, Provider<ScanClient> scanClient, Provider<FocusDelegate> focusDelegate, Provider<TileDeviceCache> tileDeviceCache, Provider<TileClock> tileClock) {
        this.nodeCache = nodeCache;
        this.remoteRingSubscriptionManager = remoteRingSubscriptionManager;
        this.voiceAssistantRingTracker = voiceAssistantRingTracker;
        this.scanClient = scanClient;
        this.focusDelegate = focusDelegate;
        this.tileDeviceCache = tileDeviceCache;
        this.tileClock = tileClock;
    }

    @Override
    public Object get() {
        // Arguments follow the field order, and each call builds a new manager.
        return new RemoteControlManager(this.nodeCache.get(), this.remoteRingSubscriptionManager.get(), this.voiceAssistantRingTracker.get(), this.scanClient.get(), this.focusDelegate.get(), this.tileDeviceCache.get(), this.tileClock.get());
    }
}
