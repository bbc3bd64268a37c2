/*
 * Provider that builds a new DownloadDelegate on every get call. The static method creates one
 * without a factory instance.
 */
package com.garnoto.tile.di.modules;

import javax.inject.Provider;

import download.DownloadDelegate;

public final class BaseTileModule_ProvideDownloadDelegateFactory implements Provider {
    @Override // javax.inject.Provider
    public DownloadDelegate get() {
        return provideDownloadDelegate();
    }

    public static DownloadDelegate provideDownloadDelegate() {
        return new DownloadDelegate();
    }
}
