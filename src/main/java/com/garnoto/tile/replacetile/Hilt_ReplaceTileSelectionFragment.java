/*
 * Attaches a component-aware context to the selection fragment and injects it once on attach, on
 * top of the action-bar base fragment. Both onAttach overloads run ensureContextWrapper and then
 * injectIfNeeded. That method casts generatedComponent to the selection injector and passes this
 * fragment in. getContext and onGetLayoutInflater return wrapped contexts rather than the host
 * one.
 */
package com.garnoto.tile.replacetile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_ReplaceTileSelectionFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With contextInjected false, a detached fragment reports no context; with it true, the
        // wrapper from the last attach stays available.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Guards against reuse across activities: an existing wrapper must resolve to the same
        // activity that is being attached.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public Hilt_ReplaceTileSelectionFragment() {
    }

    public final void injectIfNeeded() {
        // Setting injected first keeps the second onAttach path from injecting again; the cast
        // throws if this is not a ReplaceTileSelectionFragment.
        if (!this.injected) {
            this.injected = true;
            ((ReplaceTileSelectionFragment_GeneratedInjector) generatedComponent()).injectReplaceTileSelectionFragment((ReplaceTileSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
