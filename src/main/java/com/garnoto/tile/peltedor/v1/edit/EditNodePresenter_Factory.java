package com.garnoto.tile.peltedor.v1.edit;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.utils.android.TileSchedulers;
import com.pelsaza.utils.common.FileUtils;

import dagger.internal.Factory;

/**
 * Builds EditNodePresenter from eighteen dependencies passed straight through to its constructor.
 */
public final class EditNodePresenter_Factory implements Factory<EditNodePresenter> {
  /**
   * Arguments are forwarded in exactly this order. If the presenter's constructor parameters are
   * added, removed or reordered, this call must change to match.
   */
  public static EditNodePresenter create(Context context,
      ProductCatalog productCatalog,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
      TilesDelegate tilesDelegate,
      TileBleClient tileBleClient,
      FileUtils fileUtils,
      NodeShareHelper nodeShareHelper,
      GroupsApiHelper groupsApiHelper,
      Handler handler,
      DebugOptionsFeatureManager debugOptionsFeatureManager,
      AuthenticationDelegate authenticationDelegate,
      PersistenceDelegate persistenceDelegate,
      TrueWirelessAssemblyHelper trueWirelessAssemblyHelper,
      SubscriptionDelegate subscriptionDelegate,
      PurchaseLauncher purchaseLauncher,
      LirManager lirManager,
      TileSchedulers tileSchedulers,
      NodeRepository nodeRepository) {
    // Each call constructs a new presenter and nothing is cached here, so every call yields a
    // separate instance.
    return new EditNodePresenter(context, productCatalog, tileEventAnalyticsDelegate, tilesDelegate, tileBleClient, fileUtils, nodeShareHelper, groupsApiHelper, handler, debugOptionsFeatureManager, authenticationDelegate, persistenceDelegate, trueWirelessAssemblyHelper, subscriptionDelegate, purchaseLauncher, lirManager, tileSchedulers, nodeRepository);
  }
}
