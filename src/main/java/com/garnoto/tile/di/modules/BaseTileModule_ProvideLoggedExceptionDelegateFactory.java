/*
 * Supplies a LoggedExceptionDelegate that forwards each throwable it is given to Crashlytics as a
 * recorded exception.
 */
package com.garnoto.tile.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;

import javax.inject.Provider;

public final class BaseTileModule_ProvideLoggedExceptionDelegateFactory implements Provider {

    public static final class InstanceHolder {
        public static final BaseTileModule_ProvideLoggedExceptionDelegateFactory INSTANCE = new BaseTileModule_ProvideLoggedExceptionDelegateFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The lambda captures the FirebaseCrashlytics instance fetched in this get(), and each
        // get() returns a new lambda.
        return (LoggedExceptionDelegate) throwable -> crashlytics.recordException(throwable);
    }
}
