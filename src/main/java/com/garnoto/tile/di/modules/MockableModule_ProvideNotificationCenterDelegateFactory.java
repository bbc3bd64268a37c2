/*
 * Supplies a NotificationCenterDelegate by taking the NotificationCenterRepository from its
 * provider and returning that same object as the delegate. Each get call pulls a value from the
 * repository provider and passes it through the static method.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.notificationcenter.NotificationCenterRepository;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

import java.util.Objects;

import javax.inject.Provider;

public final class MockableModule_ProvideNotificationCenterDelegateFactory implements Provider {
    public final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

    public MockableModule_ProvideNotificationCenterDelegateFactory(Provider<NotificationCenterRepository> provider) {
        this.notificationCenterRepositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideNotificationCenterDelegate(this.notificationCenterRepositoryProvider.get());
    }

    public static NotificationCenterDelegate provideNotificationCenterDelegate(NotificationCenterRepository notificationCenterRepository) {
        // A null repository fails here with a NullPointerException instead of being injected as
        // null.
        Objects.requireNonNull(notificationCenterRepository, "Cannot return null from a non-@Nullable @Provides method");
        return notificationCenterRepository;
    }
}
