/*
 * Supplies a LeftBehindService with an Android Handler, a trigger helper, a PendingIntentFactory
 * and an app-process logging delegate. The constructor or create stores four providers.
 * injectMembers resolves them in that order and passes each result to a matching static setter
 * that assigns one field. Nothing is resolved until injectMembers runs, so building the injector
 * only stores references.
 */
package com.garnoto.tile.leftbehind.common;

import android.os.Handler;

import com.garnoto.tile.notification.PendingIntentFactory;
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftBehindService_MembersInjector implements MembersInjector<LeftBehindService> {
    private final Provider<Handler> handlerProvider;

    private final Provider<LeftBehindTriggerHelper> leftBehindTriggerHelperProvider;

    private final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

    /**
     * Named appProcessLoggingManagerProvider but typed as AppProcessLoggingDelegate; its value
     * goes into the service's appProcessLoggingManager field.
     */
    private final Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider;

    public LeftBehindService_MembersInjector(Provider<Handler> handlerProvider, Provider<LeftBehindTriggerHelper> leftBehindTriggerHelperProvider, Provider<PendingIntentFactory> pendingIntentFactoryProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider) {
        this.handlerProvider = handlerProvider;
        this.leftBehindTriggerHelperProvider = leftBehindTriggerHelperProvider;
        this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
        this.appProcessLoggingManagerProvider = appProcessLoggingManagerProvider;
    }

    /**
     * A static alias of the constructor; no provider is called here.
     */
    public static MembersInjector<LeftBehindService> create(Provider<Handler> handlerProvider, Provider<LeftBehindTriggerHelper> leftBehindTriggerHelperProvider, Provider<PendingIntentFactory> pendingIntentFactoryProvider, Provider<AppProcessLoggingDelegate> appProcessLoggingManagerProvider) {
        return new LeftBehindService_MembersInjector(handlerProvider, leftBehindTriggerHelperProvider, pendingIntentFactoryProvider, appProcessLoggingManagerProvider);
    }

    @Override
    public void injectMembers(LeftBehindService instance) {
        // The four provider calls run in sequence. A failure in one leaves the later fields unset
        // and the earlier ones already assigned.
        injectHandler(instance, handlerProvider.get());
        injectLeftBehindTriggerHelper(instance, leftBehindTriggerHelperProvider.get());
        injectPendingIntentFactory(instance, pendingIntentFactoryProvider.get());
        injectAppProcessLoggingManager(instance, appProcessLoggingManagerProvider.get());
    }

    /**
     * Sets each field by direct assignment. All are null until injected.
     */
    public static void injectHandler(LeftBehindService leftBehindService, Handler handler) {
        leftBehindService.handler = handler;
    }

    /**
     * Stores the argument as given, including null, replacing any earlier helper.
     */
    public static void injectLeftBehindTriggerHelper(LeftBehindService leftBehindService, LeftBehindTriggerHelper leftBehindTriggerHelper) {
        leftBehindService.leftBehindTriggerHelper = leftBehindTriggerHelper;
    }

    /**
     * Direct assignment with no check; a null factory is stored as null.
     */
    public static void injectPendingIntentFactory(LeftBehindService leftBehindService, PendingIntentFactory pendingIntentFactory) {
        leftBehindService.pendingIntentFactory = pendingIntentFactory;
    }

    public static void injectAppProcessLoggingManager(LeftBehindService leftBehindService, AppProcessLoggingDelegate appProcessLoggingManager) {
        leftBehindService.appProcessLoggingManager = appProcessLoggingManager;
    }
}
