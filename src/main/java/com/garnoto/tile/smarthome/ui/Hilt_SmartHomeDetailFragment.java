/*
 * Base class for SmartHomeDetailFragment that wraps the fragment's context in a Hilt
 * FragmentContextWrapper and runs dependency injection once. Each onAttach overload lazily creates
 * the wrapper and then calls inject. The injected flag lets only the first inject call reach the
 * generated injector. getContext hands out the wrapper instead of the raw context.
 * onGetLayoutInflater clones the inflater around a wrapped context, so inflated views use it.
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

public abstract class Hilt_SmartHomeDetailFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextFixed;
    public boolean injected = false;

    @Override public final Context getContext() {
        // Returns null while the fragment has no context, unless isContextFixed is set, in which
        // case a wrapper created at an earlier attach is still returned.
        if (super.getContext() == null && !isContextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        // Built only once; later calls reuse it, so the flag is also read only once.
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
        // If a wrapper already exists, its activity must be the one now attaching; attaching to a
        // different activity fails here.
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
        // The flag is set before injecting, so any later attach call skips injection.
        if (!injected) {
            injected = true;
            ((SmartHomeDetailFragment_GeneratedInjector) generatedComponent())
                    .injectSmartHomeDetailFragment((SmartHomeDetailFragment) this);
        }
    }
}
