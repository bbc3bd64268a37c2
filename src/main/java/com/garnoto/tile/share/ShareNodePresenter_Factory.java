package com.garnoto.tile.share;

import android.content.Context;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

public final class ShareNodePresenter_Factory implements Factory<ShareNodePresenter> {
  /**
   * Static constructor shortcut. Callers supply all nine dependencies themselves, in the
   * constructor's argument order.
   */
  public static ShareNodePresenter newInstance(Context context,
      AuthenticationDelegate authenticationDelegate, TilesDelegate tilesDelegate,
      NodeShareHelper nodeShareHelper, ContactLoader contactLoader,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate, ApiHelper apiHelper,
      BranchManager branchManager, NodeCache nodeCache) {
    return new ShareNodePresenter(context, authenticationDelegate, tilesDelegate, nodeShareHelper, contactLoader, tileEventAnalyticsDelegate, apiHelper, branchManager, nodeCache);
  }
}
