/*
 * Base class that wires a fragment into Hilt injection. On attach it wraps the host context in a
 * fragment-bound wrapper and then injects the concrete NuxBluetoothPermissionFragment once,
 * through the component returned by generatedComponent. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups made from the fragment or its inflated views resolve against
 * this fragment's component. The subclass must be NuxBluetoothPermissionFragment, because
 * injection casts this to that type.
 */
package com.pelsaza.core.permissions.fragments.bluetooth;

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

public abstract class Hilt_NuxBluetoothPermissionFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper after
     * the base context has become null.
     */
    public boolean fragmentContextFixed;
    /**
     * Set before injection runs, so the two onAttach overloads never inject twice.
     */
    public boolean injected = false;

    public Hilt_NuxBluetoothPermissionFragment() {
    }

    public Hilt_NuxBluetoothPermissionFragment(int i) {
        super(i);
    }

    /**
     * Builds the wrapper only while contextWrapper is null; later calls keep the first wrapper
     * even if super.getContext has changed.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null base context yields null
        // rather than a wrapper built on null.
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
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the same instance, and a different one makes checkState throw IllegalStateException.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NuxBluetoothPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxBluetoothPermissionFragment((NuxBluetoothPermissionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so injection may already have run by this point and this block is then skipped.
        if (!this.injected) {
            this.injected = true;
            ((NuxBluetoothPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxBluetoothPermissionFragment((NuxBluetoothPermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock let only one
        // FragmentComponentManager be created even when threads race.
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
