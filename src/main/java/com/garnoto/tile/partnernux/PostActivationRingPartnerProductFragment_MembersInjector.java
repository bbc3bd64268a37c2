/*
 * Fills a PostActivationRingPartnerProductFragment's injected fields from four providers. The
 * synchronous handler goes through the base fragment's injector, and the presenter, BLE client and
 * handler are each fetched and assigned directly to the fragment. The static create only wraps the
 * providers and queries none of them.
 */
package com.garnoto.tile.partnernux;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActivationRingPartnerProductFragment_MembersInjector
    implements MembersInjector<PostActivationRingPartnerProductFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<PostActivationRingPartnerProductPresenter> presenterProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<Handler> handlerProvider;

  public PostActivationRingPartnerProductFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PostActivationRingPartnerProductPresenter> presenterProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<Handler> handlerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<PostActivationRingPartnerProductFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<PostActivationRingPartnerProductPresenter> presenterProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<Handler> handlerProvider) {
      return new PostActivationRingPartnerProductFragment_MembersInjector(
          synchronousHandlerProvider, presenterProvider, tileBleClientProvider, handlerProvider);
  }

  @Override
  public void injectMembers(PostActivationRingPartnerProductFragment instance) {
    // A null fragment is rejected before any provider is queried, so a failed call leaves no
    // values half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, then the subclass fields. Each injectMembers call asks
    // every provider once, so the fragment holds whatever presenter, BLE client and handler those
    // providers supply at injection time, and repeat injection replaces all three.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    instance.presenter = presenterProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.handler = handlerProvider.get();
  }
}
