/*
 * Writes the fragment's four injected fields from providers. injectMembers asks each provider for
 * a value, in the order manager, logger, executor, handler, and stores it straight into the
 * fragment's lateinit field through the matching static method. The static methods also let a
 * single field be set on its own.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LeftYWithoutXTrustedPlaceListFragment_MembersInjector
        implements MembersInjector<LeftYWithoutXTrustedPlaceListFragment> {
    /**
     * Each provider is asked again on every injectMembers call. Whether that yields a new object
     * depends on how the provider is scoped.
     */
    private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
    private final Provider<LeftBehindLogger> leftBehindLoggerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Handler> uiHandlerProvider;

    public LeftYWithoutXTrustedPlaceListFragment_MembersInjector(Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
            Provider<LeftBehindLogger> leftBehindLoggerProvider, Provider<Executor> executorProvider,
            Provider<Handler> uiHandlerProvider) {
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.leftBehindLoggerProvider = leftBehindLoggerProvider;
        this.executorProvider = executorProvider;
        this.uiHandlerProvider = uiHandlerProvider;
    }

    /**
     * Returns a new injector bound to the four providers, taken in the same order as the
     * constructor.
     */
    public static MembersInjector<LeftYWithoutXTrustedPlaceListFragment> create(
            Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider,
            Provider<Executor> executorProvider, Provider<Handler> uiHandlerProvider) {
        return new LeftYWithoutXTrustedPlaceListFragment_MembersInjector(trustedPlaceManagerProvider,
                leftBehindLoggerProvider, executorProvider, uiHandlerProvider);
    }

    /**
     * A provider that throws stops injection at that point, leaving the later fields of the
     * fragment unset.
     */
    @Override
    public void injectMembers(LeftYWithoutXTrustedPlaceListFragment instance) {
        injectTrustedPlaceManager(instance, trustedPlaceManagerProvider.get());
        injectLeftBehindLogger(instance, leftBehindLoggerProvider.get());
        injectExecutor(instance, executorProvider.get());
        injectUiHandler(instance, uiHandlerProvider.get());
    }


    /**
     * Assigns the field directly. This relies on the Kotlin property exposing a public backing
     * field, as a public lateinit property does.
     */
    public static void injectTrustedPlaceManager(LeftYWithoutXTrustedPlaceListFragment fragment,
                                                 TrustedPlaceManager trustedPlaceManager) {
        fragment.trustedPlaceManager = trustedPlaceManager;
    }

    public static void injectLeftBehindLogger(LeftYWithoutXTrustedPlaceListFragment fragment,
                                              LeftBehindLogger leftBehindLogger) {
        fragment.leftBehindLogger = leftBehindLogger;
    }

    public static void injectExecutor(LeftYWithoutXTrustedPlaceListFragment fragment, Executor executor) {
        fragment.executor = executor;
    }

    public static void injectUiHandler(LeftYWithoutXTrustedPlaceListFragment fragment, Handler uiHandler) {
        fragment.uiHandler = uiHandler;
    }
}
