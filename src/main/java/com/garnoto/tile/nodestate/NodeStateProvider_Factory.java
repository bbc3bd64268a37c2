/*
 * Assembles a NodeStateProvider from eleven dependencies, including a node repository, device and
 * location databases, a subscription delegate, a tag manager and schedulers. The constructor only
 * records the providers, and get() resolves every one of them before calling the NodeStateProvider
 * constructor, so each call yields a new instance. None is deferred, unlike the subscription
 * delegate in the logout factory. Building this object therefore also builds every dependency the
 * providers have not already created.
 */
package com.garnoto.tile.nodestate;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.replacements.BatteryRecoveryManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tag.TagManager;
import com.pelsaza.android.data.sharedprefs.ObservablePersistenceDelegate;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class NodeStateProvider_Factory implements Provider {
  public final Provider<NodeRepository> nodeRepositoryProvider;

  public final Provider<BatteryRecoveryManager> batteryRecoveryManagerProvider;

  public final Provider<LirManager> lirManagerProvider;

  public final Provider<NodeHelper> nodeHelperProvider;

  public final Provider<TileLocationDb> tileLocationDbProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  /**
   * Supplies the comparator that the NodeStateProvider receives as its eighth argument. A
   * NodeStateComparator needs no dependencies of its own, as its factory shows.
   */
  public final Provider<NodeStateComparator> nodeStateComparatorProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  /**
   * This is an observable persistence delegate, not the plain PersistenceDelegate used by the
   * other factories here.
   */
  public final Provider<ObservablePersistenceDelegate> observablePersistenceDelegateProvider;

  public final Provider<TagManager> tagManagerProvider;

  public NodeStateProvider_Factory(Provider<NodeRepository> nodeRepositoryProvider,
      Provider<BatteryRecoveryManager> batteryRecoveryManagerProvider,
      Provider<LirManager> lirManagerProvider, Provider<NodeHelper> nodeHelperProvider,
      Provider<TileLocationDb> tileLocationDbProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<NodeStateComparator> nodeStateComparatorProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<ObservablePersistenceDelegate> observablePersistenceDelegateProvider,
      Provider<TagManager> tagManagerProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.batteryRecoveryManagerProvider = batteryRecoveryManagerProvider;
    this.lirManagerProvider = lirManagerProvider;
    this.nodeHelperProvider = nodeHelperProvider;
    this.tileLocationDbProvider = tileLocationDbProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.nodeStateComparatorProvider = nodeStateComparatorProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.observablePersistenceDelegateProvider = observablePersistenceDelegateProvider;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    // The eleven get() calls run left to right in constructor order, node repository first and tag
    // manager last. An exception from any provider stops construction and leaves the later
    // providers untouched.
    return new NodeStateProvider(nodeRepositoryProvider.get(), batteryRecoveryManagerProvider.get(), lirManagerProvider.get(), nodeHelperProvider.get(), tileLocationDbProvider.get(), tileSchedulersProvider.get(), subscriptionDelegateProvider.get(), nodeStateComparatorProvider.get(), tileDeviceDbProvider.get(), observablePersistenceDelegateProvider.get(), tagManagerProvider.get());
  }
}
