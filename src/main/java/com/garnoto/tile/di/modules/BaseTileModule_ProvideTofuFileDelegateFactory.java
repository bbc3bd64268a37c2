/*
 * Builds a ToaFileDelegate from four dependencies each time get() runs. It resolves Context,
 * DownloadDelegate, FileUtilsDelegate and Executor from their providers and passes them to the
 * module's tofuFileDelegate. The module and providers are fixed at construction, and create() is a
 * static shortcut to the same constructor.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.ToaFileDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BaseTileModule_ProvideTofuFileDelegateFactory
    implements Factory<ToaFileDelegate> {
  private final BaseTileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadDelegate> downloadDelegateProvider;

  private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

  private final Provider<Executor> executorProvider;

  /**
   * The assert lines check for null only when the JVM runs with assertions enabled. Otherwise a
   * null module or provider is stored and only fails, as NullPointerException, at the first get().
   */
  public BaseTileModule_ProvideTofuFileDelegateFactory(
      BaseTileModule module,
      Provider<Context> contextProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadDelegateProvider != null;
    this.downloadDelegateProvider = downloadDelegateProvider;
    assert fileUtilsDelegateProvider != null;
    this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public ToaFileDelegate get() {
    // Arguments are resolved left to right, Context first, on every call, so each get() can
    // receive fresh dependencies. A null result from tofuFileDelegate throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.tofuFileDelegate(
            contextProvider.get(),
            downloadDelegateProvider.get(),
            fileUtilsDelegateProvider.get(),
            executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToaFileDelegate> create(
      BaseTileModule module,
      Provider<Context> contextProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider) {
    return new BaseTileModule_ProvideTofuFileDelegateFactory(
        module,
        contextProvider,
        downloadDelegateProvider,
        fileUtilsDelegateProvider,
        executorProvider);
  }
}
