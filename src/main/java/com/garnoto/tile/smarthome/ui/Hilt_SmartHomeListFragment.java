/*
 * Base class for SmartHomeListFragment that gives it a Hilt context wrapper and a single injection
 * pass. On either onAttach overload it builds the wrapper if absent and then calls inject, which
 * the injected flag limits to one run. getContext returns the wrapper, or null when detached and
 * isContextFixed is false. onGetLayoutInflater clones the inflater with a wrapped context so views
 * it inflates get that context.
 */
package com.garnoto.tile.smarthome.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SmartHomeListFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextFixed;
    public boolean injected = false;

    @Override public final Context getContext() {
        // Null only when there is no underlying context and isContextFixed is false; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !isContextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper and isContextFixed are set together on the first call and never reset here.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only when the existing wrapper belongs to the same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // inject casts the result of generatedComponent() to
        // SmartHomeListFragment_GeneratedInjector, and the flag stops repeated attaches from
        // injecting again.
        if (!injected) {
            injected = true;
            ((SmartHomeListFragment_GeneratedInjector) generatedComponent())
                    .injectSmartHomeListFragment((SmartHomeListFragment) this);
        }
    }
}
