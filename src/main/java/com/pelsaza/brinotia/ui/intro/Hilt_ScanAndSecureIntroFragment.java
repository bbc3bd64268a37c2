/*
 * Lets Hilt inject ScanAndSecureIntroFragment once it attaches. On attach the host context is
 * wrapped, the lazily created component is cast to ScanAndSecureIntroFragment_GeneratedInjector,
 * and inject runs a single time. Context and layout inflater lookups return wrapped contexts that
 * lead to the fragment's component. Because this is cast to ScanAndSecureIntroFragment, that is
 * the only subclass that works.
 */
package com.pelsaza.brinotia.ui.intro;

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

public abstract class Hilt_ScanAndSecureIntroFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so a reader outside componentLock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix as the wrapper is made; false means getContext returns
     * null whenever the base fragment has no context.
     */
    public boolean contextFixed;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Stops a second inject when more than one onAttach call reaches this class.
     */
    public boolean injectionDone = false;

    public Hilt_ScanAndSecureIntroFragment() {
        super();
    }

    public Hilt_ScanAndSecureIntroFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before the first attach this yields null; once contextFixed is true the cached wrapper
        // keeps being returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is made once and then reused, tied to the base context present at the first
        // call.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reads the old wrapper before it could be rebuilt; attaching again to another activity
        // fails the check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            // Flipped before inject so any later attach leaves injection alone.
            injectionDone = true;
            ScanAndSecureIntroFragment_GeneratedInjector injector = ((ScanAndSecureIntroFragment_GeneratedInjector) generatedComponent());
            ScanAndSecureIntroFragment fragment = (ScanAndSecureIntroFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ScanAndSecureIntroFragment_GeneratedInjector injector = ((ScanAndSecureIntroFragment_GeneratedInjector) generatedComponent());
            ScanAndSecureIntroFragment fragment = (ScanAndSecureIntroFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made per call, so views inflated with the clone get a context tied to
        // this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock after creation; the check inside the lock
        // prevents two managers when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
