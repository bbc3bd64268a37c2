/*
 * Hilt base for NuxLocationPermissionAPI30Fragment, extending
 * AbstractNuxLocationPermissionFragment. It builds one fragment-bound context wrapper when first
 * needed and performs member injection a single time when the fragment attaches. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater around a new one, so inflated
 * views also see the fragment's component.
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

public abstract class Hilt_NuxLocationPermissionAPI30Fragment extends AbstractNuxLocationPermissionFragment implements GeneratedComponentManager {
    /**
     * Lazily created from super.getContext the first time initContextWrapper runs; it is not
     * rebuilt on later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read once when the wrapper is built; decides whether getContext may return the wrapper after
     * the base context is gone.
     */
    public boolean fragmentContextFixed;
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix active and no base context, null is returned, matching a plain detached
        // Fragment.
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
        // Either there is no wrapper yet, or the new activity must be the exact instance behind
        // the existing one; otherwise checkState throws.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The concrete class must be NuxLocationPermissionAPI30Fragment, since the cast below
        // fails for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((NuxLocationPermissionAPI30Fragment_GeneratedInjector) generatedComponent()).injectNuxLocationPermissionAPI30Fragment((NuxLocationPermissionAPI30Fragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If super.onAttach already routed through the Activity overload, injected is true here
        // and nothing further happens.
        if (!this.injected) {
            this.injected = true;
            ((NuxLocationPermissionAPI30Fragment_GeneratedInjector) generatedComponent()).injectNuxLocationPermissionAPI30Fragment((NuxLocationPermissionAPI30Fragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is made around each inflater requested, using the fragment as owner.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read plus a second check under componentManagerLock let only the first
        // caller create the manager.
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
