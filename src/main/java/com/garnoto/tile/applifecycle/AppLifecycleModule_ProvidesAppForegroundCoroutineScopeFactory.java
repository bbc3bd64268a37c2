/*
 * Supplies a new coroutine scope on each request, combining a supervisor job with the main
 * dispatcher. Separate get() calls therefore yield separate scopes that can be cancelled
 * independently.
 */
package com.garnoto.tile.applifecycle;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AppLifecycleModule_ProvidesAppForegroundCoroutineScopeFactory implements Provider {
  @Override
  public ContextScope get() {
    return providesAppForegroundCoroutineScope();
  }

  /**
   * Builds a scope from a supervisor job running on the main dispatcher.
   */
  public static ContextScope providesAppForegroundCoroutineScope() {
    // The supervisor job has no parent, so a failing child coroutine does not cancel its siblings
    // or the scope.
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    // Adding the main dispatcher to the job's context makes coroutines launched in this scope run
    // on the main thread by default.
    CoroutineContext context = ((JobSupport) job).plus(mainDispatcher);
    return new ContextScope(context);
  }
}
