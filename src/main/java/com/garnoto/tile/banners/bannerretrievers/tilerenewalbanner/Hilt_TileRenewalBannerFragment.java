/*
 * Wires Hilt member injection into a banner fragment. Either onAttach overload first wraps the
 * host context once in a wrapper bound to this fragment. It then injects the fragment a single
 * time by casting the component to TileRenewalBannerFragment_GeneratedInjector. After attach,
 * getContext returns that wrapper instead of the raw host context, and the layout inflater is
 * cloned onto a wrapper tied to this fragment.
 */
package com.garnoto.tile.banners.bannerretrievers.tilerenewalbanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.banners.BannerInfo;
import com.garnoto.tile.banners.subfragments.AbsTileBannerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TileRenewalBannerFragment<T extends BannerInfo> extends AbsTileBannerFragment<T> {

    /**
     * Stays null until ensureContextWrapper runs with a host; once set it is never replaced.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set in the same step as contextWrapper, so it can only be true once a wrapper exists.
     */
    public boolean getContextFixDisabled;

    public boolean injected = false;

    @Override
    public void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to one run per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((TileRenewalBannerFragment_GeneratedInjector) generatedComponent()).injectTileRenewalBannerFragment((TileRenewalBannerFragment) this);
        }
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's own getContext returns the wrapper, not
            // the host.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the host context is null and the flag is false, so null
        // is returned; if the flag is true, the existing wrapper is returned even once the host
        // context is null.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, as when one instance is attached to a second activity.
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
        // Views inflated through this inflater get a context wrapper tied to this fragment rather
        // than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
