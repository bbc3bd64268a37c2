/*
 * Connects HomeBannerControllerFragment, which builds on BannerControllerFragment, to its
 * dependency component. Each attach path calls ensureContextWrapper to build contextWrapper2 once
 * from the attached context and then calls inject, which hands the fragment to its injector only
 * the first time. getContext and the inflater clone from onGetLayoutInflater both rely on that
 * wrapper.
 */
package com.garnoto.tile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.banners.BannerControllerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeBannerControllerFragment extends BannerControllerFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper2;

    public boolean contextFixed;

    public boolean injected3 = false;

    @Override
    public final void inject() {
        // injected3 makes injection happen once, although both attach overloads call inject during
        // one attach.
        if (!injected3) {
            injected3 = true;
            HomeBannerControllerFragment_GeneratedInjector injector = ((HomeBannerControllerFragment_GeneratedInjector) generatedComponent());
            // The cast throws ClassCastException if the object is not a
            // HomeBannerControllerFragment.
            HomeBannerControllerFragment baseFragment = (HomeBannerControllerFragment) this;
            injector.injectHomeBannerControllerFragment(baseFragment);
        }
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper and reads contextFixed; later calls keep both
        // values, even across a new attach.
        if (contextWrapper2 == null) {
            contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper2;
        // Throws IllegalStateException if contextWrapper2 already exists and was built for a
        // different activity from the one now attaching.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no attached context and contextFixed false this yields null; in every other case it
        // yields contextWrapper2.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper2;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
