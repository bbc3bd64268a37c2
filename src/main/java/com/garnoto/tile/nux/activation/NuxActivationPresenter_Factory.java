/*
 * Constructs a NuxActivationPresenter on every get() call from sixteen providers, spanning BLE
 * scanning and connection, tile and product data, an assembly database, analytics, remote logging,
 * and threading through a Handler and an Executor. The constructor records the providers without
 * invoking any of them, so no BLE client, database or other dependency is created until a
 * presenter is requested. Several turn-key presenter factories take a provider of
 * NuxActivationPresenter, and since get() here never caches, whether they share one presenter
 * depends on how that provider is bound.
 */
package com.garnoto.tile.nux.activation;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.scan.ScanManager;
import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.replacements.BatteryRecoveryManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.AssemblyDb;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NuxActivationPresenter_Factory implements Provider {
   public final Provider<Context> context;
   public final Provider<TilesApi> tilesApi;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<TilesDelegate> tilesDelegate;
   public final Provider<NodeCache> nodeCache;
   public final Provider<TileBleClient> tileBleClient;
   public final Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegate;
   public final Provider<ScanManager> scanManager;
   public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager;
   /**
    * An Android Handler and a java.util.concurrent.Executor arrive through separate providers, so
    * the wiring can choose the thread each one targets independently.
    */
   public final Provider<Handler> handler;
   public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate;
   public final Provider<RemoteLogging> remoteLogging;
   public final Provider<Executor> executor;
   /**
    * If this provider is TrueWirelessAssemblyHelper_Factory, each presenter gets its own helper,
    * because that factory builds a new one on every get().
    */
   public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper;
   public final Provider<AssemblyDb> assemblyDb;
   public final Provider<BatteryRecoveryManager> batteryRecoveryManager;

   public NuxActivationPresenter_Factory(Provider<Context> context, Provider<TilesApi> tilesApi, Provider<ProductCatalog> productCatalog, Provider<TilesDelegate> tilesDelegate, Provider<NodeCache> nodeCache, Provider<TileBleClient> tileBleClient, Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegate, Provider<ScanManager> scanManager, Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManager, Provider<Handler> handler, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<RemoteLogging> remoteLogging, Provider<Executor> executor, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper, Provider<AssemblyDb> assemblyDb, Provider<BatteryRecoveryManager> batteryRecoveryManager) {
      this.context = context;
      this.tilesApi = tilesApi;
      this.productCatalog = productCatalog;
      this.tilesDelegate = tilesDelegate;
      this.nodeCache = nodeCache;
      this.tileBleClient = tileBleClient;
      this.activateTileBleConnectionDelegate = activateTileBleConnectionDelegate;
      this.scanManager = scanManager;
      this.remoteRingSubscriptionManager = remoteRingSubscriptionManager;
      this.handler = handler;
      this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
      this.remoteLogging = remoteLogging;
      this.executor = executor;
      this.trueWirelessAssemblyHelper = trueWirelessAssemblyHelper;
      this.assemblyDb = assemblyDb;
      this.batteryRecoveryManager = batteryRecoveryManager;
   }

   @Override
   public Object get() {
      // The sixteen provider calls run left to right in constructor-parameter order, so a provider
      // that throws, for example the context or BLE client provider, stops construction and the
      // remaining providers are skipped.
      return new NuxActivationPresenter(this.context.get(), this.tilesApi.get(), this.productCatalog.get(), this.tilesDelegate.get(), this.nodeCache.get(), this.tileBleClient.get(), this.activateTileBleConnectionDelegate.get(), this.scanManager.get(), this.remoteRingSubscriptionManager.get(), this.handler.get(), this.tileEventAnalyticsDelegate.get(), this.remoteLogging.get(), this.executor.get(), this.trueWirelessAssemblyHelper.get(), this.assemblyDb.get(), this.batteryRecoveryManager.get());
   }
}
