/*
 * Hooks injection into a BaseFragment for LirProtectStartFragment. Each onAttach calls super,
 * wraps the base context once through FragmentComponentManager, and injects once. After that,
 * getContext returns the cached wrapper, and the layout inflater is cloned onto a wrapper made
 * from it.
 */
package com.garnoto.tile.lir;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LirProtectStartFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // This returns null while unattached, when the base context is null and the flag is false,
        // rather than wrapping null.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            componentContext();
            return contextWrapper;
        }
    }

    private void componentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Any wrapper cached from an earlier attach must come from this same activity, otherwise
        // checkState fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        componentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        componentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views a context derived from the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // The flag makes later calls no-ops. The cast requires the runtime type
        // LirProtectStartFragment.
        if (!injected) {
            injected = true;
            ((LirProtectStartFragment_GeneratedInjector) generatedComponent()).injectLirProtectStartFragment((LirProtectStartFragment) this);
        }
    }
}
