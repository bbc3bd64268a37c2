/*
 * Dagger factory for FirebaseMessaging. get returns UserModule.getFirebaseMessaging() through
 * checkNotNullFromProvides, so a null result throws NullPointerException. create always returns
 * the same InstanceHolder instance.
 */
package com.garnoto.tile.di.modules;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
    @Override
    public FirebaseMessaging get() {
        return provideFirebaseMessaging();
    }

    public static UserModule_ProvideFirebaseMessagingFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseMessaging provideFirebaseMessaging() {
        return Preconditions.checkNotNullFromProvides(UserModule.getFirebaseMessaging());
    }

    public static final class InstanceHolder {
        public static final UserModule_ProvideFirebaseMessagingFactory INSTANCE = new UserModule_ProvideFirebaseMessagingFactory();
    }
}
