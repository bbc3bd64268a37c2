/*
 * Fills TileArchetypeListFragment's four injected fields for Dagger: a PicassoDiskBacked, the
 * ProductCatalog, an Android Handler and an Executor. injectMembers fetches one value from each
 * stored provider and assigns it to the fragment field of the same name.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class TileArchetypeListFragment_MembersInjector implements MembersInjector<TileArchetypeListFragment> {
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  /**
   * The Handler and Executor arrive as plain values; the thread the Handler posts to and what the
   * Executor runs on are set by their bindings, not here.
   */
  private final Provider<Handler> handlerProvider;
  private final Provider<Executor> executorProvider;

  public TileArchetypeListFragment_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<TileArchetypeListFragment> create(Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
    return new TileArchetypeListFragment_MembersInjector(picassoDiskBackedProvider, productCatalogProvider, handlerProvider, executorProvider);
  }

  @Override
  public void injectMembers(TileArchetypeListFragment instance) {
    // The fetch order follows the fields; a get that throws leaves earlier fields set and later
    // ones unchanged.
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectPicassoDiskBacked(TileArchetypeListFragment instance,PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectProductCatalog(TileArchetypeListFragment instance,ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  /**
   * Plain assignments with no null or thread checks, so a substitute Handler or Executor can be
   * handed to the fragment directly through these setters.
   */
  public static void injectHandler(TileArchetypeListFragment instance,Handler handler) {
    instance.handler = handler;
  }

  public static void injectExecutor(TileArchetypeListFragment instance,Executor executor) {
    instance.executor = executor;
  }
}
