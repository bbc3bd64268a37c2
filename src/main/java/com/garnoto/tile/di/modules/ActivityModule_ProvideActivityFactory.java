/*
 * Hands out the module's activity by calling ActivityModule.getActivity() on each get() rather
 * than caching it. A null activity makes Objects.requireNonNull throw a NullPointerException with
 * the @Provides message instead of injecting null.
 */
package com.garnoto.tile.di.modules;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityFactory implements Provider {
    public final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        FragmentActivity provideActivity = this.module.getActivity();
        Objects.requireNonNull(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
        return provideActivity;
    }
}
