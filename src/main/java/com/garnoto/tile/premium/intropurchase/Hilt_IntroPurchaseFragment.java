/*
 * Wraps the fragment's context and layout inflater so that injection can reach the fragment's
 * component, and injects IntroPurchaseFragment's fields on first attach. getContext returns the
 * wrapper, which is built lazily from the base context. Both onAttach overloads build the wrapper
 * and inject, and the injected flag stops any second injection.
 */
package com.garnoto.tile.premium.intropurchase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for IntroPurchaseFragment, with the same context-wrapping and single-injection
 * rules.
 */
public abstract class Hilt_IntroPurchaseFragment extends BaseFragment {
    /**
     * Built once from the first base context and reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the fix-disabled flag; when true, getContext still returns the wrapper after the
     * base context becomes null.
     */
    public boolean contextFixed;
    public boolean injected;

    public Hilt_IntroPurchaseFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // A fragment without a base context gets null here unless contextFixed is set.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because this class's getContext returns the wrapper
            // itself.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the call, so a repeated attach cannot inject twice.
            this.injected = true;
            ((IntroPurchaseFragment_GeneratedInjector) generatedComponent()).injectIntroPurchaseFragment((IntroPurchaseFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity the wrapper was built for; otherwise
        // checkState throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that reaches this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
