/*
 * Builds a FirebaseTokenManager from a persistence manager, a FirebaseTokenProvider, an
 * authentication delegate and a scheduled executor service. The token provider type has its own
 * factory in this package that wraps FirebaseMessaging. When that factory backs the provider,
 * resolving this manager builds a token provider as well.
 */
package com.garnoto.tile.pushnotification;

import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class FirebaseTokenManager_Factory implements Provider {
    public final Provider<PersistenceManager> persistenceDelegate;
    public final Provider<FirebaseTokenProvider> firebaseTokenProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<ScheduledExecutorService> scheduledExecutorService;

    public FirebaseTokenManager_Factory(Provider<PersistenceManager> persistenceDelegate, Provider<FirebaseTokenProvider> firebaseTokenProvider, Provider<AuthenticationDelegate> authenticationDelegate, Provider<ScheduledExecutorService> scheduledExecutorService) {
        this.persistenceDelegate = persistenceDelegate;
        this.firebaseTokenProvider = firebaseTokenProvider;
        this.authenticationDelegate = authenticationDelegate;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    @Override
    public Object get() {
        // Every call resolves all four providers and returns a new manager.
        return new FirebaseTokenManager(this.persistenceDelegate.get(), this.firebaseTokenProvider.get(), this.authenticationDelegate.get(), this.scheduledExecutorService.get());
    }
}
