/*
 * Connects HiddenNodesFragment to its dependency component. Attaching builds a context wrapper
 * tied to the fragment, once, and then runs inject, which passes the fragment to the injector a
 * single time. getContext returns the same wrapper, and the inflater from onGetLayoutInflater is
 * cloned around a wrapper so views inflated for this fragment see it.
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
abstract class Hilt_HiddenNodesFragment extends ActionBarBaseFragment {

    public Hilt_HiddenNodesFragment() {
        super();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads run during one attach, and the flag keeps the injector from
        // being called twice.
        if (!injected) {
            injected = true;
            HiddenNodesFragment_GeneratedInjector injector = ((HiddenNodesFragment_GeneratedInjector) generatedComponent());
            // This cast throws ClassCastException unless the object really is a
            // HiddenNodesFragment.
            HiddenNodesFragment baseFragment = (HiddenNodesFragment) this;
            injector.injectHiddenNodesFragment(baseFragment);
        }
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // contextFixed is read from the live context at the moment the wrapper is first built
            // and is never recomputed afterwards.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException when an existing wrapper belongs to an activity
        // other than the one now attaching.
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
        // Gives null only when there is no attached context and contextFixed is false; otherwise
        // it returns the wrapper, building it first if needed.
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
