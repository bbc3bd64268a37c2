/*
 * Hilt base for NuxLocationForegroundOnlyPermissionFragment, sitting between
 * AbstractNuxLocationPermissionFragment and the concrete class. Attaching creates a
 * fragment-scoped context wrapper and then runs member injection once through the lazily built
 * component. The wrapper is what getContext returns and what inflaters are cloned around, so
 * injected lookups from the fragment's views reach this fragment's component.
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

public abstract class Hilt_NuxLocationForegroundOnlyPermissionFragment extends AbstractNuxLocationPermissionFragment implements GeneratedComponentManager {
    /**
     * Set on first use and never replaced, so it stays tied to the first base context seen.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Records whether the get-context fix is disabled; when true, getContext still returns the
     * wrapper after detach.
     */
    public boolean fragmentContextFixed;
    public boolean injected = false;

    /**
     * Public here, so a subclass may call it early; it does nothing once the wrapper exists.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix active; in every other case the wrapper is
        // built if needed and returned.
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
        // The check passes on first attach (no wrapper yet) or when the wrapper's activity is the
        // same instance as the new one. Reattaching to a different activity throws
        // IllegalStateException.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is flipped before the call, so a second onAttach skips injection even if the
        // first injection throws.
        if (!this.injected) {
            this.injected = true;
            ((NuxLocationForegroundOnlyPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxLocationForegroundOnlyPermissionFragment((NuxLocationForegroundOnlyPermissionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Runs only if the Activity overload has not already injected during super.onAttach.
        if (!this.injected) {
            this.injected = true;
            ((NuxLocationForegroundOnlyPermissionFragment_GeneratedInjector) generatedComponent()).injectNuxLocationForegroundOnlyPermissionFragment((NuxLocationForegroundOnlyPermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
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
