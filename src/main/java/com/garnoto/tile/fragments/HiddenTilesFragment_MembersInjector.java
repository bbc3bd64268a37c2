/*
 * Fills the injected fields of a HiddenTilesFragment from five providers. create only wraps the
 * constructor. injectMembers casts an untyped instance and forwards it to injectFields, which
 * rejects null and then takes one value from each provider in a fixed order. Because get() is
 * called on every injection, whether a fragment gets a shared or a fresh object depends on how
 * each provider is scoped.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.hiddentile.HiddenTilesPresenter;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The raw MembersInjector type makes injectMembers take an Object, so passing any other type fails
 * with a ClassCastException at the cast.
 */
public final class HiddenTilesFragment_MembersInjector implements MembersInjector {
  /**
   * Each provider is kept for the injector's lifetime and queried again for every fragment it
   * injects.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<HiddenTilesPresenter> presenterProvider;
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<Handler> handlerProvider;

  public HiddenTilesFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider,
                                             Provider<TilesDelegate> tilesDelegateProvider,
                                             Provider<HiddenTilesPresenter> presenterProvider,
                                             Provider<TilesListeners> tilesListenersProvider,
                                             Provider<Handler> handlerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<HiddenTilesFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<HiddenTilesPresenter> presenterProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<Handler> handlerProvider) {
    // This returns the typed interface, so callers get a MembersInjector<HiddenTilesFragment>
    // without naming this class.
    return new HiddenTilesFragment_MembersInjector(synchronousHandlerProvider, tilesDelegateProvider, presenterProvider, tilesListenersProvider, handlerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((HiddenTilesFragment) instance);
  }

  public void injectFields(HiddenTilesFragment instance) {
    // A null instance throws before any provider is asked for a value, so no dependency is created
    // for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // This field is not declared in HiddenTilesFragment itself, so it is one the fragment
      // inherits from a base class.
      instance.synchronousHandler = synchronousHandlerProvider.get();
      instance.tilesDelegate = tilesDelegateProvider.get();
      instance.presenter = presenterProvider.get();
      instance.tilesListeners = tilesListenersProvider.get();
      instance.handler = handlerProvider.get();
    }
  }
}
