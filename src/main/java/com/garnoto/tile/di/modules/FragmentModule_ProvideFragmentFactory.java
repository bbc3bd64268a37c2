/*
 * Reads FragmentModule.fragment on each get() instead of copying it, so later injections see any
 * reassignment of that public field. A null fragment throws a NullPointerException with the
 * @Provides message.
 */
package com.garnoto.tile.di.modules;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import javax.inject.Provider;

public final class FragmentModule_ProvideFragmentFactory implements Provider {
    public final FragmentModule module;

    public FragmentModule_ProvideFragmentFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Fragment provideFragment = this.module.fragment;
        Objects.requireNonNull(provideFragment, "Cannot return null from a non-@Nullable @Provides method");
        return provideFragment;
    }
}
