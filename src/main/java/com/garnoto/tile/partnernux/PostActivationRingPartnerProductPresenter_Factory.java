/*
 * Dagger factory that builds the post-activation presenter. get() takes a fresh value from each of
 * the four providers, calls the package-private constructor, then runs the members injector on the
 * new object before returning it. Because it holds providers rather than instances, each get()
 * asks them again, so whether objects are shared depends on the providers passed in.
 */
package com.garnoto.tile.partnernux;

import android.content.Context;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostActivationRingPartnerProductPresenter_Factory implements Factory<PostActivationRingPartnerProductPresenter> {
  private final MembersInjector<PostActivationRingPartnerProductPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  public PostActivationRingPartnerProductPresenter_Factory(
      MembersInjector<PostActivationRingPartnerProductPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  @Override
  public PostActivationRingPartnerProductPresenter get() {
    // Arguments follow the presenter's own order (context, delegate, BLE client, listeners), and
    // the presenter reorders them for its superclass. Member injection runs after construction, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PostActivationRingPartnerProductPresenter(
            contextProvider.get(),
            tilesDelegateProvider.get(),
            tileBleClientProvider.get(),
            tilesListenersProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the providers and checks
   * nothing.
   */
  public static Factory<PostActivationRingPartnerProductPresenter> create(
      MembersInjector<PostActivationRingPartnerProductPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    return new PostActivationRingPartnerProductPresenter_Factory(membersInjector, contextProvider, tilesDelegateProvider, tileBleClientProvider, tilesListenersProvider);
  }
}
