/*
 * Connects NotificationCenterFragment, which builds on BaseFragment, to its dependency component.
 * Attaching creates a context wrapper tied to this fragment, once, and then injects through the
 * NotificationCenterFragment injector, guarded by the injected flag. The inflater from
 * onGetLayoutInflater is cloned with a wrapper, and getContext returns the stored wrapper, so both
 * views and callers see the fragment-bound context.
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
public abstract class Hilt_NotificationCenterFragment extends BaseFragment {

    public Hilt_NotificationCenterFragment() {
        super();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final void inject() {
        // Each attach runs both onAttach overloads, so without this flag the injector would run
        // twice.
        if (!injected) {
            injected = true;
            NotificationCenterFragment_GeneratedInjector injector = ((NotificationCenterFragment_GeneratedInjector) generatedComponent());
            // This cast throws ClassCastException for any object that is not a
            // NotificationCenterFragment.
            NotificationCenterFragment baseFragment = (NotificationCenterFragment) this;
            injector.injectNotificationCenterFragment(baseFragment);
        }
    }

    public final void initContextWrapper() {
        // The wrapper and contextFixed are set together on the first call and left unchanged
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper that already belongs to another activity makes checkState throw
        // IllegalStateException, so the fragment cannot be moved to a new host.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only if there is no attached context and contextFixed is false; otherwise
        // the wrapper, which is never cleared on detach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
