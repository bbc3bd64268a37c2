/*
 * Connects SettingsFragment to its dependency component. On attach a context wrapper tied to this
 * fragment is built once, and then inject passes the fragment to the injector's inject method a
 * single time. getContext returns that wrapper, and onGetLayoutInflater clones the inflater around
 * a wrapper for the views it inflates.
 */
package com.garnoto.tile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment that provides members injection support.
 */
abstract class Hilt_SettingsFragment extends ActionBarBaseFragment {

    public Hilt_SettingsFragment() {
        super();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final void inject() {
        // During one attach, both onAttach overloads call this method, and the flag makes the
        // second call a no-op.
        if (!injected) {
            injected = true;
            SettingsFragment_GeneratedInjector injector = ((SettingsFragment_GeneratedInjector) generatedComponent());
            // The cast throws ClassCastException if this object is not a SettingsFragment.
            SettingsFragment baseFragment = (SettingsFragment) this;
            injector.inject(baseFragment);
        }
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Created from the first attached context and then kept, together with contextFixed,
            // for the fragment's lifetime.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null only when no context is attached and contextFixed is false; otherwise the stored
        // wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
