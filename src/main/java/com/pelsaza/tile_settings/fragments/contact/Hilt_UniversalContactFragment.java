/*
 * Fragment base class that sets up Hilt injection for UniversalContactFragment. It wraps the host
 * context in a FragmentContextWrapper, builds the FragmentComponentManager lazily, and runs
 * inject() the first time either onAttach overload fires. getContext(), onGetLayoutInflater() and
 * the view-model factory all go through this wrapper or component, so lookups made from the
 * fragment reach the fragment-scoped component.
 */
package com.pelsaza.tile_settings.fragments.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UniversalContactFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is built; if true, getContext() keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInitialized;
    /**
     * Shared by both onAttach overloads so inject() runs once per instance, even if attach happens
     * again.
     */
    public boolean injected;
    /**
     * Volatile, so the double-checked locking in generatedComponent() never hands out a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_UniversalContactFragment() {
        this.injected = false;
    }

    public Hilt_UniversalContactFragment(int layoutId) {
        super(layoutId);
        this.injected = false;
    }

    /**
     * Null until the first attach or getContext() call; once built it is kept and reused.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the context-fix flag was set when the wrapper was
        // built.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built from the fragment's component,
        // with the framework factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, the new activity must be the one it wraps; reattaching to a
        // different activity fails here instead of injecting against a stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UniversalContactFragment_GeneratedInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UniversalContactFragment_GeneratedInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper so views inflated by this fragment see the
        // fragment's component.
        return baseInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
