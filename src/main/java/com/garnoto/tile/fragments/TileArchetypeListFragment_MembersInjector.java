package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Dagger injector for TileArchetypeListFragment. Each method assigns one field directly with no
 * null check.
 */
public final class TileArchetypeListFragment_MembersInjector implements MembersInjector<TileArchetypeListFragment> {

  public static void injectPicassoDiskBacked(TileArchetypeListFragment instance,PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectProductCatalog(TileArchetypeListFragment instance,ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  /**
   * Stores the bound Handler as given; the thread it posts to depends on how it was built.
   */
  public static void injectHandler(TileArchetypeListFragment instance,Handler handler) {
    instance.handler = handler;
  }

  public static void injectExecutor(TileArchetypeListFragment instance,Executor executor) {
    instance.executor = executor;
  }
}
