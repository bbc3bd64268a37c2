/*
 * Sits between ActionBarBaseFragment and UpdatingCustomSongFragment and connects the fragment
 * lifecycle to Hilt. Each onAttach overload builds a context wrapper bound to this fragment, then
 * injects through the component exactly once. getContext and onGetLayoutInflater both expose that
 * wrapper, so anything resolving through them reaches this fragment's component. Neither the
 * wrapper nor the injected flag is ever cleared, so re-attaching a retained instance to a
 * different activity is refused.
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

public abstract class Hilt_UpdatingCustomSongFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext still returns the
     * wrapper after the base context is cleared.
     */
    public boolean contextFixApplied;
    public boolean injected = false;

    public Hilt_UpdatingCustomSongFragment() {
    }

    @Override
    public final Context getContext() {
        // A missing base context with the flag false yields null rather than the old wrapper.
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
            // Marked before injecting so a second attach skips injection; the cast requires this
            // instance to be an UpdatingCustomSongFragment.
            injected = true;
            ((UpdatingCustomSongFragment_GeneratedInjector) generatedComponent()).injectUpdatingCustomSongFragment((UpdatingCustomSongFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity, or checkState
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
        // The cloned inflater carries a wrapper context, so views it inflates can resolve this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
