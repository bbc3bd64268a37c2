/*
 * Dagger factory for TileSongFileManager: it holds providers for the three constructor arguments
 * and builds a manager from their current values on each get.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileSongFileManager_Factory implements Factory<TileSongFileManager> {
  public final Provider<DownloadDelegate> downloadDelegateProvider;

  public final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

  public final Provider<Executor> executorProvider;

  public TileSongFileManager_Factory(Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<Executor> executorProvider) {
    this.downloadDelegateProvider = downloadDelegateProvider;
    this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TileSongFileManager get() {
    // No caching here, so every get call constructs a new manager, and the base constructor scans
    // and cleans the directories each time.
    return newInstance(downloadDelegateProvider.get(), fileUtilsDelegateProvider.get(), executorProvider.get());
  }

  /**
   * Wraps the given providers without calling them; values are pulled only when get runs.
   */
  public static TileSongFileManager_Factory create(
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider) {
    return new TileSongFileManager_Factory(downloadDelegateProvider, fileUtilsDelegateProvider, executorProvider);
  }

  /**
   * Static path for building a manager directly from ready values, used by get.
   */
  public static TileSongFileManager newInstance(DownloadDelegate downloadDelegate,
      FileUtilsDelegate fileUtilsDelegate, Executor executor) {
    return new TileSongFileManager(downloadDelegate, fileUtilsDelegate, executor);
  }
}
