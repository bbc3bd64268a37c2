/*
 * Sits between ActionBarBaseFragment and TileArchetypeListFragment and hooks Hilt into the
 * fragment lifecycle. Either onAttach overload first builds a context wrapper bound to this
 * fragment, then injects once through the component's injector. getContext and onGetLayoutInflater
 * then hand out that wrapper, so lookups go through this fragment's component. The wrapper and the
 * injected flag are created lazily and never reset, so a retained instance re-attached to another
 * activity is rejected.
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

public abstract class Hilt_TileArchetypeListFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix reports the fix as disabled; getContext then keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextFixApplied;
    public boolean injected = false;

    public Hilt_TileArchetypeListFragment() {
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, callers get null instead of a stale wrapper,
        // for example after detach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the call so repeated attaches inject only once; the cast requires this
            // instance to be a TileArchetypeListFragment.
            injected = true;
            ((TileArchetypeListFragment_GeneratedInjector) generatedComponent()).injectTileArchetypeListFragment((TileArchetypeListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On re-attach, the existing wrapper must point to the same activity, otherwise checkState
        // throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context so views inflated for this fragment can reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
