/*
 * Adds Hilt member injection to an action-bar fragment. On attach, the host context is wrapped
 * once in a wrapper tied to this fragment. The fragment is then injected one time through the
 * component, cast to ContactTheOwnerContactFragment_GeneratedInjector. After attach, getContext
 * hands out that wrapper, and layout inflation runs on a context bound to this fragment.
 */
package com.garnoto.tile.contacttheowner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ContactTheOwnerContactFragment extends ActionBarBaseFragment {

    /**
     * Null until the first ensureContextWrapper call with a host; kept for the life of the
     * instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * Controls whether getContext still returns the wrapper once the host context is null.
     */
    public boolean getContextFixDisabled;

    public boolean injected = false;

    /**
     * Idempotent: only the first call with a null wrapper builds one, so later attaches keep the
     * first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host and the flag unset, null is returned rather than creating a wrapper around
        // a missing context.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // Guards against a second injection when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((ContactTheOwnerContactFragment_GeneratedInjector) generatedComponent()).injectContactTheOwnerContactFragment((ContactTheOwnerContactFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach (no wrapper yet) or when reattaching to the same
        // activity; any other activity throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper context tied to this fragment, so inflated views
        // see that context instead of the raw host.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
