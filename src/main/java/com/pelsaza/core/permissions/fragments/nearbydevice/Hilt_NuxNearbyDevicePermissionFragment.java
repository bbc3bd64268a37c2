/*
 * Injects Hilt dependencies into a Fragment, either with no layout or with a content layout id
 * passed to Fragment(int). Each onAttach overload and getContext call the private
 * initContextWrapper, which caches one context wrapper over the host context. The first attach
 * then injects subclass fields through the lazily built component, and the injected flag stops a
 * repeat. onGetLayoutInflater and the view model factory hook route inflation and view model
 * creation through the same component.
 */
package com.pelsaza.core.permissions.fragments.nearbydevice;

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

public abstract class Hilt_NuxNearbyDevicePermissionFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. If it is false and the host
     * context is null, getContext returns null instead of the cached wrapper.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default view model factory so that Hilt can supply dependencies to this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_NuxNearbyDevicePermissionFragment() {
    }

    /**
     * Forwards a layout resource id to Fragment(int), which inflates it as the fragment's content
     * view.
     */
    public Hilt_NuxNearbyDevicePermissionFragment(int i) {
        super(i);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This uses double-checked locking on componentLock. Because the field is volatile, later
        // calls read a fully built manager without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The super call may itself call onAttach(Activity), which injects first. The injected
        // flag then keeps this overload from injecting a second time.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NuxNearbyDevicePermissionFragment_GeneratedInjector) generatedComponent()).injectNearbyDevicePermissionFragment((NuxNearbyDevicePermissionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = false;
        // A null wrapper means a first attach. Otherwise the wrapper's activity must be the one
        // passed in, or checkState throws IllegalStateException.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NuxNearbyDevicePermissionFragment_GeneratedInjector) generatedComponent()).injectNearbyDevicePermissionFragment((NuxNearbyDevicePermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater carries a context wrapper bound to this fragment, so inflated
        // views can be injected from its component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
