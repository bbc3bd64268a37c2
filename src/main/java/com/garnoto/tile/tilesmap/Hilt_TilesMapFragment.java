/*
 * Base for the map fragment that wraps its context and injects dependencies on attach. Both
 * onAttach overloads build the context wrapper before calling inject; getContext hands out that
 * wrapper in place of the raw context, and the layout inflater is cloned over a wrapper so
 * inflated views see it as well. The injected flag makes repeat attaches skip injection.
 */
package com.garnoto.tile.tilesmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TilesMapFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasContextFix;
    public boolean injected;

    public Hilt_TilesMapFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // After detach the raw context is null; the stored wrapper is still returned if
        // hasContextFix was set when it was built.
        if (super.getContext() != null || this.hasContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once and reused on later attaches, which is why onAttach(Activity) checks it
            // belongs to the same activity.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before the cast and call, so injection runs at most once per fragment instance.
        this.injected =  true;

        ((TilesMapFragment_GeneratedInjector) generatedComponent()).injectTilesMapFragment((TilesMapFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here rather than reusing a wrapper tied to
        // the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, separate from contextWrapper.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this);
        return onGetLayoutInflater.cloneInContext(fragmentContextWrapper);
    }
}
