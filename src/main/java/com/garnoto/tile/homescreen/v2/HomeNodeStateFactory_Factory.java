/*
 * Builds a HomeNodeStateFactory from seventeen injected providers: context, node, icon and share
 * helpers, left-behind components, a clock, BLE access, songs, tiles, app delegate, persistence,
 * replacements, LIR, assembly, proximity meter and connection logic. The constructor and the
 * static create method only store the providers, so no dependency is created until get is called.
 * get draws one value from each provider in constructor order and passes them by position,
 * returning a new factory on each call. Fields are sorted by field name, which does not match that
 * order.
 */
package com.garnoto.tile.homescreen.v2;

import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.toa.UpdatingTileSongDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class HomeNodeStateFactory_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;
    public final Provider<Context> contextProvider;
    /**
     * The field name says Tiles while the type is LeftBehindEligibleTileProvider; it is passed
     * fifth, right after the Heimdall provider.
     */
    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTilesProvider;
    public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;
    public final Provider<LirManager> lirManagerProvider;
    public final Provider<NodeHelper> nodeHelperProvider;
    public final Provider<NodeIconHelper> nodeIconHelperProvider;
    public final Provider<NodeShareHelper> nodeShareHelperProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;
    public final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    public final Provider<TileAppDelegate> tileAppDelegateProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    /**
     * Named timeProvider but holds a TileClock. It is passed seventh, between the share helper
     * and the BLE access helper.
     */
    public final Provider<TileClock> timeProvider;
    /**
     * The assembly helper is the fifteenth argument and is followed by the two feature managers,
     * proximity meter then connection logic, which end the argument list.
     */
    public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider;
    public final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;

    /**
     * Provider i is stored and later resolved as the i-th constructor argument of
     * HomeNodeStateFactory; for example, provider7, the clock, goes seventh. Every generic type
     * here is distinct, so swapping two arguments is a compile error rather than a silent
     * miswiring.
     */
    public HomeNodeStateFactory_Factory(Provider<Context> provider, Provider<NodeHelper> provider2, Provider<NodeIconHelper> provider3, Provider<LeftBehindHeimdall> provider4, Provider<LeftBehindEligibleTileProvider> provider5, Provider<NodeShareHelper> provider6, Provider<TileClock> provider7, Provider<BleAccessHelper> provider8, Provider<UpdatingTileSongDelegate> provider9, Provider<TilesDelegate> provider10, Provider<TileAppDelegate> provider11, Provider<PersistenceDelegate> provider12, Provider<ReplacementsLauncher> provider13, Provider<LirManager> provider14, Provider<TrueWirelessAssemblyHelper> provider15, Provider<ProximityMeterFeatureManager> provider16, Provider<ConnectionLogicFeatureManager> provider17) {
        this.contextProvider = provider;
        this.nodeHelperProvider = provider2;
        this.nodeIconHelperProvider = provider3;
        this.leftBehindHeimdallProvider = provider4;
        this.leftBehindEligibleTilesProvider = provider5;
        this.nodeShareHelperProvider = provider6;
        this.timeProvider = provider7;
        this.bleAccessHelperProvider = provider8;
        this.updatingTileSongDelegateProvider = provider9;
        this.tilesDelegateProvider = provider10;
        this.tileAppDelegateProvider = provider11;
        this.persistenceDelegateProvider = provider12;
        this.replacementsLauncherProvider = provider13;
        this.lirManagerProvider = provider14;
        this.trueWirelessAssemblyHelperProvider = provider15;
        this.proximityMeterFeatureManagerProvider = provider16;
        this.connectionLogicFeatureManagerProvider = provider17;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same seventeen providers in the
     * same order; it adds no caching and no checks.
     */
    public static HomeNodeStateFactory_Factory create(Provider<Context> provider, Provider<NodeHelper> provider2, Provider<NodeIconHelper> provider3, Provider<LeftBehindHeimdall> provider4, Provider<LeftBehindEligibleTileProvider> provider5, Provider<NodeShareHelper> provider6, Provider<TileClock> provider7, Provider<BleAccessHelper> provider8, Provider<UpdatingTileSongDelegate> provider9, Provider<TilesDelegate> provider10, Provider<TileAppDelegate> provider11, Provider<PersistenceDelegate> provider12, Provider<ReplacementsLauncher> provider13, Provider<LirManager> provider14, Provider<TrueWirelessAssemblyHelper> provider15, Provider<ProximityMeterFeatureManager> provider16, Provider<ConnectionLogicFeatureManager> provider17) {
        return new HomeNodeStateFactory_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Resolution runs left to right, so a provider that fails partway, say the eighth (BLE
        // access helper), stops construction after the first seven have already been resolved.
        // Nothing is cached, so the next call resolves all seventeen again.
        return new HomeNodeStateFactory(this.contextProvider.get(), this.nodeHelperProvider.get(), this.nodeIconHelperProvider.get(), this.leftBehindHeimdallProvider.get(), this.leftBehindEligibleTilesProvider.get(), this.nodeShareHelperProvider.get(), this.timeProvider.get(), this.bleAccessHelperProvider.get(), this.updatingTileSongDelegateProvider.get(), this.tilesDelegateProvider.get(), this.tileAppDelegateProvider.get(), this.persistenceDelegateProvider.get(), this.replacementsLauncherProvider.get(), this.lirManagerProvider.get(), this.trueWirelessAssemblyHelperProvider.get(), this.proximityMeterFeatureManagerProvider.get(), this.connectionLogicFeatureManagerProvider.get());
    }
}
