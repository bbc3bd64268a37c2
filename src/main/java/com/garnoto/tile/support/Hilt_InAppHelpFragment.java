/*
 * Connects InAppHelpFragment to Hilt by wrapping the fragment's context, so dependency lookups
 * resolve through the fragment component. It injects the fragment's fields once, on first attach.
 * Both onAttach overloads create the context wrapper before calling inject. getContext and
 * onGetLayoutInflater return wrapped contexts, so views inflated for the fragment see the same
 * component.
 */
package com.garnoto.tile.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.WebFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_InAppHelpFragment extends WebFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean fragmentContextFixed;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned, unless
        // fragmentContextFixed was set on an earlier attach; in that case the existing wrapper is
        // returned.
        if (super.getContext() == null && !fragmentContextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity would keep a wrapper tied to the
        // old one, so this check fails fast.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((InAppHelpFragment_GeneratedInjector) generatedComponent()).injectInAppHelpFragment(((InAppHelpFragment) this));
        }
    }
}
