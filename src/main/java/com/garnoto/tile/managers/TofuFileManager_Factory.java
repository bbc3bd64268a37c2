/*
 * Dagger factory for TofuFileManager: it holds a provider for each of the six constructor
 * arguments and builds a new manager from their current values on each get.
 */
package com.garnoto.tile.managers;

import android.content.SharedPreferences;

import com.garnoto.tile.ble.tofusignatureverification.TofuSignatureVerificationManager;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TofuFileManager_Factory implements Factory<TofuFileManager> {
  public final Provider<DownloadDelegate> downloadDelegateProvider;

  public final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<TofuSignatureVerificationManager> signatureManagerProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Despite its name this is a Provider, resolved through get like the other fields.
   */
  public final Provider<DateProvider> dateProvider;

  public TofuFileManager_Factory(Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<Executor> executorProvider,
      Provider<TofuSignatureVerificationManager> signatureManagerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DateProvider> dateProvider) {
    this.downloadDelegateProvider = downloadDelegateProvider;
    this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
    this.executorProvider = executorProvider;
    this.signatureManagerProvider = signatureManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public TofuFileManager get() {
    // Every call builds a new manager, and the base constructor scans the three firmware
    // directories and processes pending deletions each time.
    return newInstance(downloadDelegateProvider.get(), fileUtilsDelegateProvider.get(), executorProvider.get(), signatureManagerProvider.get(), preferencesProvider.get(), dateProvider.get());
  }

  /**
   * Only wraps the providers; none are called until get.
   */
  public static TofuFileManager_Factory create(
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
      Provider<Executor> executorProvider,
      Provider<TofuSignatureVerificationManager> signatureManagerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<DateProvider> dateProvider) {
    return new TofuFileManager_Factory(downloadDelegateProvider, fileUtilsDelegateProvider, executorProvider, signatureManagerProvider, preferencesProvider, dateProvider);
  }

  /**
   * Arguments follow the TofuFileManager constructor order, with the three base dependencies first
   * and the signature manager, preferences and date provider after.
   */
  public static TofuFileManager newInstance(DownloadDelegate downloadDelegate,
      FileUtilsDelegate fileUtilsDelegate, Executor executor,
      TofuSignatureVerificationManager signatureManager, SharedPreferences preferences,
      DateProvider dateProvider) {
    return new TofuFileManager(downloadDelegate, fileUtilsDelegate, executor, signatureManager, preferences, dateProvider);
  }
}
