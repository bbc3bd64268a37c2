/*
 * Base for CustomTileSongFragment that hands out a Hilt context wrapper and injects the fragment
 * once when it attaches. Both onAttach overloads build the wrapper from the host context before
 * calling inject. getContext and onGetLayoutInflater expose wrapped contexts tied to this
 * fragment.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomTileSongFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first host context. When
     * it is true, getContext keeps returning the cached wrapper after the base context turns null.
     */
    public boolean contextFixed;
    public boolean injected;

    public Hilt_CustomTileSongFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Builds the wrapper only once from super.getContext(), so it must first run while attached.
     * Later calls reuse it across detach and reattach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag stops a second injection when both onAttach overloads, or repeated
     * attaches, call this.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CustomTileSongFragment_GeneratedInjector) generatedComponent()).injectCustomTileSongFragment((CustomTileSongFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A reattach to a different activity than the one behind the cached wrapper fails this
        // check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new context tied to this fragment, separate from
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
