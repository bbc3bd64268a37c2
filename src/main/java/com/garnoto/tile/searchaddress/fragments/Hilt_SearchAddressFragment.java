/*
 * Hilt base for the address-search fragment: it wraps the fragment's context so injected
 * dependencies can be resolved, and performs field injection when the fragment attaches. Both
 * onAttach overloads build the cached context wrapper before calling inject, and getContext and
 * onGetLayoutInflater hand out wrapped contexts so code and inflated views see the wrapper. The
 * injected flag and the single wrapper outlive one attach, so a later attach must come from the
 * same activity.
 */
package com.garnoto.tile.searchaddress.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_SearchAddressFragment extends BaseFragment {
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperReady;

    public Hilt_SearchAddressFragment() {}

    /**
     * Builds the wrapper only on the first call and reuses it afterwards; the fix flag is read
     * from the base context at that same moment.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            final Context context = super.getContext();

            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    context, this
            );
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless the wrapper was built with the fix
        // disabled; then the cached wrapper keeps being returned even after detach.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
        // An existing wrapper must belong to this same activity; otherwise checkState throws
        // IllegalStateException with this message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );

        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflateInstance = super.onGetLayoutInflater(bundle);
        return inflateInstance.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflateInstance, this
                )
        );
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated attaches inject at most once per instance.
        if (!injected) {
            injected = true;
            ((SearchAddressFragment_GeneratedInjector) generatedComponent()).injectSearchAddressFragment((SearchAddressFragment) this);
        }
    }
}
