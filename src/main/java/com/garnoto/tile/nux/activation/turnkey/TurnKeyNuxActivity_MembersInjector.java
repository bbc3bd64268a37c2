/*
 * Fills the four dependency fields of a TurnKeyNuxActivity: a TilesDelegate, a
 * NuxPostActivationManager, a LeftBehindLauncher and a TileBleClient. Unlike the fragment
 * injectors in this package, it sets no presenter. Each injectMembers call pulls one value per
 * provider, in that order, and hands it to a static setter that assigns one field of the activity.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;

/**
 * The injector keeps only the four providers. It holds no reference to any activity it has filled,
 * so it does not keep one alive.
 */
public final class TurnKeyNuxActivity_MembersInjector implements MembersInjector<TurnKeyNuxActivity> {
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<NuxPostActivationManager> nuxPostActivationManagerProvider;
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;
  private final Provider<TileBleClient> tileBleClientProvider;

  public TurnKeyNuxActivity_MembersInjector(Provider<TilesDelegate> tilesDelegateProvider, Provider<NuxPostActivationManager> nuxPostActivationManagerProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<TileBleClient> tileBleClientProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.nuxPostActivationManagerProvider = nuxPostActivationManagerProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  public static MembersInjector<TurnKeyNuxActivity> create(Provider<TilesDelegate> tilesDelegateProvider, Provider<NuxPostActivationManager> nuxPostActivationManagerProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<TileBleClient> tileBleClientProvider) {
    return new TurnKeyNuxActivity_MembersInjector(tilesDelegateProvider, nuxPostActivationManagerProvider, leftBehindLauncherProvider, tileBleClientProvider);
  }

  /**
   * Nothing in this class sets the activity's fields before this method runs, so anything in the
   * activity that reads them must run after it.
   */
  @Override
  public void injectMembers(TurnKeyNuxActivity instance) {
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectNuxPostActivationManager(instance, nuxPostActivationManagerProvider.get());
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectTileBleClient(instance, tileBleClientProvider.get());
  }

  public static void injectTilesDelegate(TurnKeyNuxActivity instance,
      TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectNuxPostActivationManager(TurnKeyNuxActivity instance,
      NuxPostActivationManager nuxPostActivationManager) {
    instance.nuxPostActivationManager = nuxPostActivationManager;
  }

  public static void injectLeftBehindLauncher(TurnKeyNuxActivity instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  /**
   * Stores the client as given; the setter neither connects nor configures it.
   */
  public static void injectTileBleClient(TurnKeyNuxActivity instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }
}
