/*
 * Hilt base for a DialogFragment. Attaching builds a context wrapper and injects the subclass
 * once, and generatedComponent() lazily creates the FragmentComponentManager that supplies the
 * injector. Both final onAttach overloads run the same wrapper-then-inject steps inline, guarded
 * by the injected flag. getContext(), onGetLayoutInflater() and the default view-model factory all
 * route through Hilt in place of the host's plain objects.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the TurnKeyProductMismatchFragment dialog (the product-mismatch screen). Unlike
 * the other fragment bases here, it owns its component manager and its view-model factory.
 */
public abstract class Hilt_TurnKeyProductMismatchFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Created once from the host context. onAttach(Activity) compares its activity with the newly
     * attaching one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set together with the wrapper, so true means the wrapper is non-null. getContext() then
     * keeps returning the wrapper after the host context is gone.
     */
    public boolean contextFixed;
    public boolean injected;
    public final Object componentLock = new Object();

    public Hilt_TurnKeyProductMismatchFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach, super.getContext() is null and contextFixed is false,
        // so this returns null instead of building a wrapper.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory are created by Hilt's fragment
        // factory, with the superclass factory as the base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so the other overload, or a second attach, skips
            // injection.
            this.injected = true;
            ((TurnKeyProductMismatchFragment_GeneratedInjector) generatedComponent()).injectTurnKeyProductMismatchFragment((TurnKeyProductMismatchFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper is null on the first attach, so the check passes. A later attach to a
        // different activity throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TurnKeyProductMismatchFragment_GeneratedInjector) generatedComponent()).injectTurnKeyProductMismatchFragment((TurnKeyProductMismatchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context built from this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Rechecked under componentLock so two threads that both saw null do not each create a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
