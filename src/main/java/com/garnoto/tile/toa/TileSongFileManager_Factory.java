/*
 * Supplies a new TileSongFileManager on each get() call, built from a download delegate, a
 * file-utils delegate and an ExecutorService. Each of these is taken from its provider at the
 * moment of the call.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TileSongFileManager_Factory implements Provider {
   public final Provider<DownloadDelegate> downloadDelegate;
   public final Provider<ExecutorService> executor;
   public final Provider<FileUtilsDelegate> fileUtilsDelegate;

   public TileSongFileManager_Factory(Provider<DownloadDelegate> downloadDelegate, Provider<FileUtilsDelegate> fileUtilsDelegate, Provider<ExecutorService> executor) {
      this.downloadDelegate = downloadDelegate;
      this.fileUtilsDelegate = fileUtilsDelegate;
      this.executor = executor;
   }

   @Override
   public Object get() {
      // All three providers are read on every call, in constructor order (download, file utils,
      // executor), which differs from the field order.
      return new TileSongFileManager(this.downloadDelegate.get(), this.fileUtilsDelegate.get(), this.executor.get());
   }
}
