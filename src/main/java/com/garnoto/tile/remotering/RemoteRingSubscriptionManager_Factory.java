/*
 * Builds a RemoteRingSubscriptionManager, passing each injected provider's value straight to the
 * constructor in a fixed order. The providers cover messaging through MqttDelegate; tile and node
 * data through TilesDelegate, TilesApi, NodeCache, NodeRepository and TileDeviceCache; and timing
 * and threading through TileClock and Handler. Persistence, authentication, policies and app state
 * have providers too, as do three remotering types: RemoteRingCmdHelper, VoiceAssistantRingTracker
 * and RemoteRingSubscriptionHelper. RemoteRingCmdHelper and VoiceAssistantRingTracker have
 * factories of their own in this package. Resolving this manager can therefore construct a command
 * helper and a ring tracker, each with its own dependencies.
 */
package com.garnoto.tile.remotering;

import android.content.Context;
import android.os.Handler;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.pubsub.mqtt.MqttDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.find.DcsConnectivityTracker;

import javax.inject.Provider;

/**
 * Supplies a RemoteRingSubscriptionManager from twenty providers. Resolving it pulls in the
 * MQTT, tile, node, policy and app-state dependencies all at once, so asking for it early
 * forces all of those to be built at that point.
 */
public final class RemoteRingSubscriptionManager_Factory implements Provider {
    /**
     * The fields keep the constructor's parameter order, which is also the order get() passes
     * values. Adding or reordering a dependency means changing the field, the constructor
     * parameter, the assignment and the get() argument together.
     */
    public final Provider<Context> context;
    public final Provider<MqttDelegate> mqttDelegate;
    public final Provider<TilesDelegate> tilesDelegate;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TilesApi> tilesApi;
    /**
     * This clock and the RemoteRingCmdHelper's own clock provider are both TileClock. Unless that
     * binding is scoped, the manager and its command helper may hold different clock instances.
     */
    public final Provider<TileClock> tileClock;
    public final Provider<RemoteRingCmdHelper> remoteRingCmdHelper;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<TileAppDelegate> tileAppDelegate;
    /**
     * The Handler is resolved once per get() and handed to the manager as its eleventh argument.
     */
    public final Provider<Handler> handler;
    public final Provider<AppPoliciesDelegate> appPoliciesDelegate;
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;
    /**
     * RemoteControlManager_Factory also takes a VoiceAssistantRingTracker provider, so building
     * one RemoteControlManager resolves the tracker both there and here. Only a scoped binding
     * makes them one object.
     */
    public final Provider<VoiceAssistantRingTracker> voiceAssistantRingTracker;
    public final Provider<TileRingDelegate> tileRingDelegate;
    public final Provider<FocusDelegate> focusDelegate;
    public final Provider<NodeRepository> nodeRepository;
    public final Provider<TileDeviceCache> tileDeviceCache;
    public final Provider<RemoteRingSubscriptionHelper> remoteRingSubscriptionHelper;
    public final Provider<DcsConnectivityTracker> dcsConnectivityTracker;

    /**
     * Only stores the providers, so creating this factory constructs no dependency; all of that
     * work waits for get().
     */
    public RemoteRingSubscriptionManager_Factory(Provider<Context> context, Provider<MqttDelegate> mqttDelegate, Provider<TilesDelegate> tilesDelegate, Provider<NodeCache> nodeCache, Provider<TilesApi> tilesApi, Provider<TileClock> tileClock, Provider<RemoteRingCmdHelper> remoteRingCmdHelper, Provider<PersistenceDelegate> persistenceDelegate, Provider<AuthenticationDelegate> authenticationDelegate, Provider<TileAppDelegate> tileAppDelegate, Provider<Handler> handler, Provider<AppPoliciesDelegate> appPoliciesDelegate, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<VoiceAssistantRingTracker> voiceAssistantRingTracker, Provider<TileRingDelegate> tileRingDelegate, Provider<FocusDelegate> focusDelegate, Provider<NodeRepository> nodeRepository, Provider<TileDeviceCache> tileDeviceCache, Provider<RemoteRingSubscriptionHelper> remoteRingSubscriptionHelper, Provider<DcsConnectivityTracker> dcsConnectivityTracker) {
        this.context = context;
        this.mqttDelegate = mqttDelegate;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.tilesApi = tilesApi;
        this.tileClock = tileClock;
        this.remoteRingCmdHelper = remoteRingCmdHelper;
        this.persistenceDelegate = persistenceDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.handler = handler;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.voiceAssistantRingTracker = voiceAssistantRingTracker;
        this.tileRingDelegate = tileRingDelegate;
        this.focusDelegate = focusDelegate;
        this.nodeRepository = nodeRepository;
        this.tileDeviceCache = tileDeviceCache;
        this.remoteRingSubscriptionHelper = remoteRingSubscriptionHelper;
        this.dcsConnectivityTracker = dcsConnectivityTracker;
    }

    @Override
    public Object get() {
        // The arguments follow the RemoteRingSubscriptionManager constructor's parameter order.
        // Every call resolves all twenty providers again.
        return new RemoteRingSubscriptionManager(this.context.get(), this.mqttDelegate.get(), this.tilesDelegate.get(), this.nodeCache.get(), this.tilesApi.get(), this.tileClock.get(), this.remoteRingCmdHelper.get(), this.persistenceDelegate.get(), this.authenticationDelegate.get(), this.tileAppDelegate.get(), this.handler.get(), this.appPoliciesDelegate.get(), this.appStateTrackerDelegate.get(), this.voiceAssistantRingTracker.get(), this.tileRingDelegate.get(), this.focusDelegate.get(), this.nodeRepository.get(), this.tileDeviceCache.get(), this.remoteRingSubscriptionHelper.get(), this.dcsConnectivityTracker.get());
    }
}
