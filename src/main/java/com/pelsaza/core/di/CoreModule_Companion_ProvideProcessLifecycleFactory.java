/*
 * Supplies the process-wide Lifecycle from ProcessLifecycleOwner. get delegates to the static
 * method, which throws NullPointerException if the owner returns a null lifecycle rather than
 * passing null on.
 */
package com.pelsaza.core.di;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideProcessLifecycleFactory implements Provider {
    public Lifecycle get() {
        return provideProcessLifecycle();
    }

    public static Lifecycle provideProcessLifecycle() {
        Lifecycle provideProcessLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        Preconditions.checkNotNullFromProvides(provideProcessLifecycle);
        return provideProcessLifecycle;
    }
}
