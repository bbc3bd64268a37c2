/*
 * Gives a fragment Dagger Hilt injection. On attach it wraps the host context in a wrapper tied to
 * the fragment, then injects once through the component returned by generatedComponent. After
 * that, getContext and the layout inflater supply that wrapper instead of the bare context, and
 * the default ViewModel factory is wrapped as well. The injected flag and the lazily built wrapper
 * make repeated attach calls harmless.
 */
package com.garnoto.tile.fragments;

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

/**
 * A fragment that provides members injection support.
 */
abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager {

    public Hilt_BaseFragment() {
        super();
    }

    public Hilt_BaseFragment(int i) {
        super(i);
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    private void initContextWrapper() {
        // The wrapper is built once and then reused, so the first attached context decides which
        // activity this fragment belongs to.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a retained fragment is attached to a second activity, the stored wrapper still points
        // at the first one, and checkState throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The androidx onAttach(Context) calls onAttach(Activity) when the host is an activity. On
        // that path the wrapper and the injection are already done, and the two calls below do
        // nothing.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // With no live context and contextFixed false, this returns null, as a plain detached
        // fragment would. Otherwise it returns the stored wrapper, which is never cleared on
        // detach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component, creating its manager lazily on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking. Because componentManager is volatile, a thread that sees it
            // non-null also sees a fully built manager, and the lock stops two threads from each
            // creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            BaseFragment_GeneratedInjector injector = ((BaseFragment_GeneratedInjector) generatedComponent());
            BaseFragment baseFragment = (BaseFragment) this;
            injector.injectBaseFragment(baseFragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
