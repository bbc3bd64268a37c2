/*
 * Supplies an androidx NotificationManagerCompat. On each get a Context comes from the provider,
 * BaseTileModule builds the manager from it, and the result is null-checked before it is returned.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideNotificationManagerCompatFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static BaseTileModule_ProvideNotificationManagerCompatFactory create(Provider<Context> provider) {
        return new BaseTileModule_ProvideNotificationManagerCompatFactory(provider);
    }

    /**
     * Can be called directly with a Context, bypassing the provider; the same null check still
     * applies.
     */
    public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        NotificationManagerCompat notificationManagerCompat = BaseTileModule.provideNotificationManagerCompat(context);
        // Turns a null manager into a NullPointerException carrying this message.
        Preconditions.checkNotNull(notificationManagerCompat, "Cannot return null from a non-@Nullable @Provides method");
        return notificationManagerCompat;
    }

    @Override // javax.inject.Provider
    public NotificationManagerCompat get() {
        // The Context is requested from its provider on every call and is not stored.
        return provideNotificationManagerCompat(this.contextProvider.get());
    }
}
