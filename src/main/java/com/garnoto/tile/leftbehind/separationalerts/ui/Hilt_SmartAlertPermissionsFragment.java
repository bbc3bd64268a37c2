/*
 * Hilt base for the smart alert permissions fragment, supplying injection and a wrapped context.
 * Attaching runs initContextWrapper and then inject. The wrapper is cached after the first attach,
 * and the injected flag limits injection to once per instance. onAttach(Context) is not final, so
 * a subclass override must call super to keep injection.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SmartAlertPermissionsFragment extends ActionBarBaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SmartAlertPermissionsFragment_GeneratedInjector) generatedComponent()).inject((SmartAlertPermissionsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // The fix flag is still false before the first wrapper is built, so a fragment that was
        // never attached gets null.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Created at most once per instance; reattachment to another activity is caught in
        // onAttach(Activity) rather than here.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z = true;
        // The comparison is by identity: the activity found from the wrapper must be the same
        // object now being attached.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the returned inflater receive the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
