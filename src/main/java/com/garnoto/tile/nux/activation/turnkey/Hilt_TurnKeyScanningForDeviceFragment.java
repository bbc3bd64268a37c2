/*
 * Gives TurnKeyScanningForDeviceFragment its Hilt members and a fragment-scoped context. On each
 * attach it calls super, ensures the context wrapper exists and then calls inject(). The wrapper,
 * contextFixed and injected are set once and reused on every later attach. Both casts in inject()
 * assume the instance is a TurnKeyScanningForDeviceFragment.
 */
package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injection base for TurnKeyScanningForDeviceFragment; members are injected once, on the first onAttach.
 */
public abstract class Hilt_TurnKeyScanningForDeviceFragment extends ActionBarBaseFragment {

    /**
     * Lazily built and then fixed. It is the object getContext() returns whenever a context is
     * available.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    /**
     * Guards inject(). It is flipped before the injector call, so overlapping onAttach calls
     * inject only once.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component has to implement TurnKeyScanningForDeviceFragment_GeneratedInjector,
            // or this cast throws ClassCastException.
            TurnKeyScanningForDeviceFragment_GeneratedInjector injector = ((TurnKeyScanningForDeviceFragment_GeneratedInjector) generatedComponent());
            // This cast fails unless the instance really is a TurnKeyScanningForDeviceFragment.
            TurnKeyScanningForDeviceFragment baseFragment = (TurnKeyScanningForDeviceFragment) this;
            injector.injectTurnKeyScanningForDeviceFragment(baseFragment);
        }
    }

    public final void initContextWrapper() {
        // Wrapper and contextFixed are assigned together, and only on the first call.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reuse with another activity: if a stored wrapper's activity differs from the one
        // attaching, this throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload can be overridden. The wrapper and inject steps here are no-ops if they
        // already ran.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixed) {
            // With contextFixed false, losing the host context makes this return null even though
            // a wrapper is still stored.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment use a context wrapper that refers back to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
