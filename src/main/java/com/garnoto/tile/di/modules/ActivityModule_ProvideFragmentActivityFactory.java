/*
 * Goes through the same getActivity() call as the activity and context factories, so all three
 * hand out one object. getActivity() is called again on every get(), and a null result is rejected
 * with a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentActivityFactory implements Provider {
    public final ActivityModule module;

    public ActivityModule_ProvideFragmentActivityFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        FragmentActivity provideFragmentActivity = this.module.getActivity();
        Objects.requireNonNull(provideFragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
        return provideFragmentActivity;
    }
}
