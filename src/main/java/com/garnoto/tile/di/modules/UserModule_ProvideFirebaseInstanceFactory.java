/*
 * Supplies the FirebaseInstanceId through Dagger's Factory interface. Because it has no inputs,
 * the factory itself is one shared object reached through create. get calls
 * UserModule.getFirebaseInstanceId each time and rejects a null result with a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideFirebaseInstanceFactory implements Factory<FirebaseInstanceId> {
    @Override
    public FirebaseInstanceId get() {
        return provideFirebaseInstanceId();
    }

    public static UserModule_ProvideFirebaseInstanceFactory create() {
        return InstanceHolder.getInstance();
    }

    public static FirebaseInstanceId provideFirebaseInstanceId() {
        FirebaseInstanceId firebaseInstanceId = UserModule.getFirebaseInstanceId();
        Preconditions.checkNotNull(firebaseInstanceId, "Cannot return null from a non-@Nullable @Provides method");
        return firebaseInstanceId;
    }

    /**
     * The nested class is initialized only when getInstance first reads INSTANCE. The factory
     * object is therefore made lazily and only once, with the JVM guarding that initialization.
     */
    public static final class InstanceHolder {
        public static final UserModule_ProvideFirebaseInstanceFactory INSTANCE = new UserModule_ProvideFirebaseInstanceFactory();

        public static UserModule_ProvideFirebaseInstanceFactory getInstance() {
            return INSTANCE;
        }
    }
}
