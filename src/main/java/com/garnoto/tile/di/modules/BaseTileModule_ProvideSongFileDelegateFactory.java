/*
 * Dagger factory that builds the ToaFileDelegate through BaseTileModule's provideSongFileDelegate,
 * passing a context, download delegate, file-utilities delegate and executor. All four are fetched
 * from their providers on each get() call, so any caching depends on those providers and the
 * module method. A null result throws a NullPointerException.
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

public final class BaseTileModule_ProvideSongFileDelegateFactory implements Factory<ToaFileDelegate> {
  private final BaseTileModule baseTileModule;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadDelegate> downloadDelegateProvider;

  private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

  /**
   * Supplies the Executor handed to the delegate; which executor it is depends entirely on the
   * bound provider.
   */
  private final Provider<Executor> executorProvider;

  public BaseTileModule_ProvideSongFileDelegateFactory(
      BaseTileModule baseTileModule,
      Provider<Context> contextProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadDelegateProvider != null;
    this.downloadDelegateProvider = downloadDelegateProvider;
    assert fileUtilsDelegateProvider != null;
    this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  /**
   * The arguments are resolved in order: context, download delegate, file utilities, then
   * executor; each call builds a new delegate unless the module itself reuses one.
   */
  @Override
  public ToaFileDelegate get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideSongFileDelegate(contextProvider.get(), downloadDelegateProvider.get(), fileUtilsDelegateProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the module and four providers; nothing is resolved until
   * get() is called.
   */
  public static Factory<ToaFileDelegate> create(
      BaseTileModule baseTileModule,
      Provider<Context> contextProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider) {
    return new BaseTileModule_ProvideSongFileDelegateFactory(baseTileModule, contextProvider, downloadDelegateProvider, fileUtilsDelegateProvider, executorProvider);
  }
}
