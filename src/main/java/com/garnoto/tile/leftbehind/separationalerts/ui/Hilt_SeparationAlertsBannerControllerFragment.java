/*
 * Base class that injects the separation alerts banner controller fragment through Hilt and wraps
 * its context. On attach, the wrapper is created if absent and inject runs, and the injected flag
 * makes later attaches skip injection. The Activity onAttach checks that any earlier wrapper
 * belongs to the same activity before continuing. initContextWrapper is public here, so code
 * outside the class can also trigger wrapper creation.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.banners.BannerControllerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SeparationAlertsBannerControllerFragment extends BannerControllerFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The cast needs this object to be a SeparationAlertsBannerControllerFragment, or inject
        // throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SeparationAlertsBannerControllerFragment_GeneratedInjector) generatedComponent()).inject((SeparationAlertsBannerControllerFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled, this returns null rather than creating or returning
        // a wrapper.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and the fix flag are both taken from the context at first creation; the
            // flag stays false until then.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        // Throws IllegalStateException when this fragment is attached again to a different
        // activity.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
