/*
 * Fetches the "notification" system service (Context.NOTIFICATION_SERVICE) from the injected
 * Context on each get() and casts it to NotificationManager. If the lookup yields null,
 * Objects.requireNonNull throws a NullPointerException with the @Provides message instead of
 * injecting null.
 */
package com.garnoto.tile.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseTileModule_ProvideNotificationManagerFactory implements Provider {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideNotificationManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        NotificationManager provideNotificationManager = (NotificationManager) this.contextProvider.get().getSystemService("notification");
        Objects.requireNonNull(provideNotificationManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideNotificationManager;
    }
}
