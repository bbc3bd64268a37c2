/*
 * Returns ActivityModule.getActivity(), the same object the two activity factories return, reading
 * it again on each get(). A null activity throws a NullPointerException with the @Provides message
 * rather than being injected.
 */
package com.garnoto.tile.di.modules;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideContextFactory implements Provider {
    public final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        FragmentActivity provideContext = this.module.getActivity();
        Objects.requireNonNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }
}
