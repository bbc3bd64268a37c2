/*
 * Base class that sets up dependency injection for DebugOptionsFragment. On attach, it wraps the
 * host context in a component-aware wrapper, then injects the fragment exactly once. getContext
 * and the layout inflater both expose that wrapper, so views and lookups see the fragment's
 * component. The wrapper and injected flag are per-instance state shared by all these methods.
 */
package com.garnoto.tile.developer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugOptionsFragment extends ActionBarBaseFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before initContextWrapper runs, disableGetContextFix is false, so a detached fragment
        // returns null. Once the flag has been read as true, a stale wrapper is returned even
        // after the host context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper is created once and cached. The fix flag is read from the same host context
        // at that moment, and the flag is not re-read later.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag makes injection happen at most once, even if both onAttach overloads run for
        // the same attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DebugOptionsFragment_GeneratedInjector) generatedComponent()).injectDebugOptionsFragment((DebugOptionsFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity. Otherwise checkState
        // throws with the given message before anything is re-injected.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper context, so views inflated for this fragment
        // resolve their context through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
