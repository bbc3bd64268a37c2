/*
 * Creates a DetailsTipsFragmentPresenter from a tile id String and a DetailsTipsLauncher, both
 * pulled from their providers only inside get(), so each call yields a fresh presenter; create()
 * is a static shortcut for the constructor.
 */
package com.garnoto.tile.peltedor;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailsTipsFragmentPresenter_Factory implements Factory<DetailsTipsFragmentPresenter> {
  private final Provider<String> tileIdProvider;
  private final Provider<DetailsTipsLauncher> detailsTipsLauncherProvider;

  public DetailsTipsFragmentPresenter_Factory(Provider<String> tileIdProvider, Provider<DetailsTipsLauncher> detailsTipsLauncherProvider) {
    this.tileIdProvider = tileIdProvider;
    this.detailsTipsLauncherProvider = detailsTipsLauncherProvider;
  }

  @Override
  public DetailsTipsFragmentPresenter get() {
    // Tile id comes first and launcher second, matching the presenter's constructor order.
    return new DetailsTipsFragmentPresenter(tileIdProvider.get(), detailsTipsLauncherProvider.get());
  }

  public static DetailsTipsFragmentPresenter_Factory create(Provider<String> tileIdProvider, Provider<DetailsTipsLauncher> detailsTipsLauncherProvider) {
    return new DetailsTipsFragmentPresenter_Factory(tileIdProvider, detailsTipsLauncherProvider);
  }
}
