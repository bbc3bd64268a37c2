/*
 * Builds a SeparationAlertConfigurationPresenter from seven providers: an Executor and an Android
 * Handler alongside the adapter, repository, node cache, context and trusted-place manager. The
 * factory can be made through the constructor or through the static create method, which does the
 * same. get() then resolves every provider and returns a new presenter each time.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SeparationAlertConfigurationPresenter_Factory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    /**
     * If this provider is backed by SeparationAlertAdapter_Factory, every presenter built here
     * gets its own adapter, because that factory returns a new adapter on each get().
     */
    public final Provider<SeparationAlertAdapter> adapterProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SmartAlertRepository> repositoryProvider;
    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
    public final Provider<Handler> handlerProvider;

    public SeparationAlertConfigurationPresenter_Factory(Provider<Context> contextProvider, Provider<NodeCache> nodeCacheProvider, Provider<SeparationAlertAdapter> adapterProvider, Provider<Executor> executorProvider, Provider<SmartAlertRepository> repositoryProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.adapterProvider = adapterProvider;
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static form of the constructor: it takes the same seven providers in the same order and adds
     * no checks or caching.
     */
    public static SeparationAlertConfigurationPresenter_Factory create(Provider<Context> contextProvider, Provider<NodeCache> nodeCacheProvider, Provider<SeparationAlertAdapter> adapterProvider, Provider<Executor> executorProvider, Provider<SmartAlertRepository> repositoryProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<Handler> handlerProvider) {
        return new SeparationAlertConfigurationPresenter_Factory(contextProvider, nodeCacheProvider, adapterProvider, executorProvider, repositoryProvider, trustedPlaceManagerProvider, handlerProvider);
    }

    @Override
    public Object get() {
        // All seven get() calls run on the thread that calls this method, left to right, before
        // the presenter constructor runs.
        return new SeparationAlertConfigurationPresenter(contextProvider.get(), nodeCacheProvider.get(), adapterProvider.get(), executorProvider.get(), repositoryProvider.get(), trustedPlaceManagerProvider.get(), handlerProvider.get());
    }
}
