/*
 * Builds BasicLegalPresenter objects from seven providers: Context, ProtectLegalAdapter,
 * LirNavigator, LirManager, SharedPreferences, TileSchedulers and a String. get() pulls one value
 * from each provider and passes them to the static newInstance, which calls the constructor.
 * Callers that already hold the values can skip the providers and call newInstance directly.
 */
package com.garnoto.tile.lir;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.premium.protect.ProtectLegalAdapter;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicLegalPresenter_Factory implements Factory<BasicLegalPresenter> {
  /**
   * The provider fields are public final. Other code can read which source is wired in, but cannot
   * replace it after construction.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ProtectLegalAdapter> adapterProvider;

  public final Provider<LirNavigator> navigatorProvider;

  public final Provider<LirManager> managerProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public final Provider<String> stringProvider;

  public BasicLegalPresenter_Factory(Provider<Context> contextProvider,
      Provider<ProtectLegalAdapter> adapterProvider, Provider<LirNavigator> navigatorProvider,
      Provider<LirManager> managerProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<TileSchedulers> schedulersProvider, Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BasicLegalPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // the Context first and the String last. A throwing provider stops the ones after it from
    // being asked, and no presenter is built.
    return newInstance(contextProvider.get(), adapterProvider.get(), navigatorProvider.get(), managerProvider.get(), preferencesProvider.get(), schedulersProvider.get(), stringProvider.get());
  }

  public static BasicLegalPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ProtectLegalAdapter> adapterProvider, Provider<LirNavigator> navigatorProvider,
      Provider<LirManager> managerProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<TileSchedulers> schedulersProvider, Provider<String> stringProvider) {
    return new BasicLegalPresenter_Factory(contextProvider, adapterProvider, navigatorProvider, managerProvider, preferencesProvider, schedulersProvider, stringProvider);
  }

  public static BasicLegalPresenter newInstance(Context context, ProtectLegalAdapter adapter,
      LirNavigator navigator, LirManager manager, SharedPreferences preferences,
      TileSchedulers schedulers, String stringValue) {
    // Each call runs the constructor, so every get() yields a new presenter rather than a cached
    // one.
    return new BasicLegalPresenter(context, adapter, navigator, manager, preferences, schedulers, stringValue);
  }
}
