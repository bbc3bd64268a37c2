/*
 * Builds a TofuFileManager on each get() call from seven providers. Download, file utils,
 * executor, signature verification and the clock are resolved immediately. The BLE client and node
 * cache are wrapped with DoubleCheck.lazy, so their providers run only when the manager first uses
 * them, and each resolved value is then kept by its wrapper.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager;

import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TofuFileManager_Factory implements Provider {
   /**
    * Despite the field name, this provider yields a TileClock, which fills the constructor's fifth
    * argument.
    */
   public final Provider<TileClock> dateProvider;
   public final Provider<DownloadDelegate> downloadDelegate;
   public final Provider<ExecutorService> executor;
   public final Provider<FileUtilsDelegate> fileUtilsDelegate;
   public final Provider<TileBleClient> tileBleClient;
   public final Provider<NodeCache> tileNodeCache;
   public final Provider<TofuSignatureVerificationManager> tofuSignatureVerificationManager;

   /**
    * The constructor keeps the parameter order that get() uses when calling the TofuFileManager
    * constructor.
    */
   public TofuFileManager_Factory(Provider<DownloadDelegate> downloadDelegate, Provider<FileUtilsDelegate> fileUtilsDelegate, Provider<ExecutorService> executor, Provider<TofuSignatureVerificationManager> tofuSignatureVerificationManager, Provider<TileClock> dateProvider, Provider<TileBleClient> tileBleClient, Provider<NodeCache> tileNodeCache) {
      this.downloadDelegate = downloadDelegate;
      this.fileUtilsDelegate = fileUtilsDelegate;
      this.executor = executor;
      this.tofuSignatureVerificationManager = tofuSignatureVerificationManager;
      this.dateProvider = dateProvider;
      this.tileBleClient = tileBleClient;
      this.tileNodeCache = tileNodeCache;
   }

   @Override
   public Object get() {
      // Changing which arguments are lazy changes when the BLE client and node cache are created,
      // relative to this manager's construction.
      return new TofuFileManager(this.downloadDelegate.get(), this.fileUtilsDelegate.get(), this.executor.get(), this.tofuSignatureVerificationManager.get(), this.dateProvider.get(), DoubleCheck.lazy(this.tileBleClient), DoubleCheck.lazy(this.tileNodeCache));
   }
}
