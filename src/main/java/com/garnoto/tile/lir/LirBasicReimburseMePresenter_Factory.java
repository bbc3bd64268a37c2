/*
 * Produces LirBasicReimburseMePresenter objects from four providers: LirNavigator, LirManager,
 * TileSchedulers and a String. get() reads each provider once per call and forwards the values to
 * newInstance, which runs the constructor.
 */
package com.garnoto.tile.lir;

import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LirBasicReimburseMePresenter_Factory implements Factory<LirBasicReimburseMePresenter> {
  /**
   * The provider fields are public final, so they can be read from outside but are set only
   * through the constructor or create.
   */
  public final Provider<LirNavigator> navigatorProvider;

  public final Provider<LirManager> managerProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public final Provider<String> stringProvider;

  public LirBasicReimburseMePresenter_Factory(Provider<LirNavigator> navigatorProvider,
      Provider<LirManager> managerProvider, Provider<TileSchedulers> schedulersProvider,
      Provider<String> stringProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LirBasicReimburseMePresenter get() {
    // Arguments are evaluated left to right, so the navigator is fetched first and the String
    // last.
    return newInstance(navigatorProvider.get(), managerProvider.get(), schedulersProvider.get(), stringProvider.get());
  }

  public static LirBasicReimburseMePresenter_Factory create(
      Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider,
      Provider<TileSchedulers> schedulersProvider, Provider<String> stringProvider) {
    return new LirBasicReimburseMePresenter_Factory(navigatorProvider, managerProvider, schedulersProvider, stringProvider);
  }

  public static LirBasicReimburseMePresenter newInstance(LirNavigator navigator,
      LirManager manager, TileSchedulers schedulers, String stringValue) {
    // Returns a new presenter on every call; this factory keeps no instance between calls.
    return new LirBasicReimburseMePresenter(navigator, manager, schedulers, stringValue);
  }
}
