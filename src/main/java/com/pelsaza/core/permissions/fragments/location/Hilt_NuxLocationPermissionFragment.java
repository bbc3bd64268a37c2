/*
 * Hilt base for NuxLocationPermissionFragment on top of AbstractNuxLocationPermissionFragment.
 * Attaching wraps the host context for this fragment and, the first time only, asks the generated
 * component to inject the concrete fragment. Contexts handed out by getContext and by cloned
 * layout inflaters carry that wrapper, tying view-level lookups to this fragment's component.
 */
package com.pelsaza.core.permissions.fragments.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NuxLocationPermissionFragment extends AbstractNuxLocationPermissionFragment implements GeneratedComponentManager {
    /**
     * Holds the single wrapper built from the first non-null base context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * True when the get-context fix is disabled, letting getContext return the wrapper after the
     * base context is cleared.
     */
    public boolean fragmentContextFixed;
    public boolean injected = false;

    /**
     * Idempotent: it only builds the wrapper while the field is null.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is false, so a null base context gives null instead of a
        // wrapper.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        boolean attachedToSameActivity = false;
        // Allowed when no wrapper exists yet or when the wrapper belongs to this same activity
        // instance; a retained fragment moved to a new activity fails here.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Marking injected first means neither onAttach overload can inject a second time.
            this.injected = true;
            ((NuxLocationPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxLocationPermissionFragment((NuxLocationPermissionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Usually already injected through the Activity overload that super.onAttach invokes
            // when an activity hosts the fragment.
            this.injected = true;
            ((NuxLocationPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxLocationPermissionFragment((NuxLocationPermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazy and thread-safe creation: a volatile field with double-checked locking on
        // componentManagerLock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
