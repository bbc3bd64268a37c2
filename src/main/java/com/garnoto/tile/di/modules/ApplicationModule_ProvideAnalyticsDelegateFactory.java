/*
 * Supplies the analytics delegate to the injection graph by asking the held ApplicationModule on
 * each get() call. Nothing is cached here, and a null result from the module becomes a
 * NullPointerException carrying the quoted message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.AnalyticsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnalyticsDelegateFactory implements Factory<AnalyticsDelegate> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsDelegateFactory(ApplicationModule module) {  
    // Runs only when the JVM has assertions enabled; otherwise a null module fails later, on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsDelegate get() {  
    return Preconditions.checkNotNull(
        module.getAnalyticsDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsDelegate> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAnalyticsDelegateFactory(module);
  }
}
