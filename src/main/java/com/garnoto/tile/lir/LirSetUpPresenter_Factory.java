/*
 * Creates LirSetUpPresenter objects from seven providers: Context, LirNavigator, LirManager,
 * TileSchedulers, a String, an Android Handler and a java.util.concurrent.Executor. get() asks
 * every provider once per call and passes the values to newInstance. newInstance runs the
 * constructor with them in the same order.
 */
package com.garnoto.tile.lir;

import android.content.Context;
import android.os.Handler;

import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LirSetUpPresenter_Factory implements Factory<LirSetUpPresenter> {
  /**
   * All seven provider fields are public final. They are fixed once the constructor runs, but
   * other code can read them.
   */
  public final Provider<Context> contextProvider;

  public final Provider<LirNavigator> navigatorProvider;

  public final Provider<LirManager> managerProvider;

  public final Provider<TileSchedulers> schedulersProvider;

  public final Provider<String> stringProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<Executor> executorProvider;

  public LirSetUpPresenter_Factory(Provider<Context> contextProvider,
      Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider,
      Provider<TileSchedulers> schedulersProvider, Provider<String> stringProvider,
      Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringProvider = stringProvider;
    this.handlerProvider = handlerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LirSetUpPresenter get() {
    // Arguments are evaluated left to right, so the Context is fetched first and the Executor
    // last. If any provider throws, no presenter is built and the later providers are not asked.
    return newInstance(contextProvider.get(), navigatorProvider.get(), managerProvider.get(), schedulersProvider.get(), stringProvider.get(), handlerProvider.get(), executorProvider.get());
  }

  public static LirSetUpPresenter_Factory create(Provider<Context> contextProvider,
      Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider,
      Provider<TileSchedulers> schedulersProvider, Provider<String> stringProvider,
      Provider<Handler> handlerProvider, Provider<Executor> executorProvider) {
    return new LirSetUpPresenter_Factory(contextProvider, navigatorProvider, managerProvider, schedulersProvider, stringProvider, handlerProvider, executorProvider);
  }

  public static LirSetUpPresenter newInstance(Context context, LirNavigator navigator,
      LirManager manager, TileSchedulers schedulers, String stringValue, Handler handler,
      Executor executor) {
    // Each call builds a new presenter, so two get() calls never return the same object. They may
    // still share the Handler or Executor if the providers hand back the same ones.
    return new LirSetUpPresenter(context, navigator, manager, schedulers, stringValue, handler, executor);
  }
}
