/*
 * Supplies a CustomizableSongDownloadDelegate built from three injected providers: get() resolves
 * a file-utils delegate, a download delegate and an executor, then passes them to the static
 * provide method, which wraps them in a new CustomizableSongDownloadManager.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.productcatalog.CustomizableSongDownloadManager;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory implements Provider {
    private final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;
    private final Provider<DownloadDelegate> downloadDelegateProvider;
    private final Provider<Executor> executorProvider;

    public BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory(Provider<FileUtilsDelegate> fileUtilsDelegateProvider, Provider<DownloadDelegate> downloadDelegateProvider, Provider<Executor> executorProvider) {
        this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
        this.downloadDelegateProvider = downloadDelegateProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * The class implements the raw Provider type, so get returns Object; each call resolves all
     * three providers again and builds a fresh manager, with no caching here.
     */
    public Object get() {
        return provideCustomizableSongDownloadDelegate(this.fileUtilsDelegateProvider.get(), this.downloadDelegateProvider.get(), this.executorProvider.get());
    }

    /**
     * The manager constructor takes the download delegate first and the file-utils delegate
     * second, unlike this method's parameters; keep that mapping when changing either signature.
     */
    public static CustomizableSongDownloadDelegate provideCustomizableSongDownloadDelegate(FileUtilsDelegate fileUtilsDelegate, DownloadDelegate downloadDelegate, Executor executor) {
        return new CustomizableSongDownloadManager(downloadDelegate, fileUtilsDelegate, executor);
    }
}
