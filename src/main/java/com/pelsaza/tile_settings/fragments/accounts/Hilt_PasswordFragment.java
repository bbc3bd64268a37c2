/*
 * Base fragment for PasswordFragment that gives it a wrapped context and one injection from a
 * FragmentComponentManager made on first use. Both onAttach overloads build the wrapper first and
 * then inject once; the injected flag is shared between them. getContext returns the wrapper or
 * null, and onGetLayoutInflater clones the inflater with a fresh wrapper.
 */
package com.pelsaza.tile_settings.fragments.accounts;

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

public abstract class Hilt_PasswordFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Made once from the host context by initContextWrapper and never cleared here.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads so only the first attach injects.
   */
  public boolean injected = false;

  public Hilt_PasswordFragment() {}

  public Hilt_PasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // A fragment without a host context gets null here unless contextFixed keeps the earlier
    // wrapper in use.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, alongside the wrapper; true means getContext keeps returning the wrapper after
      // the host context is gone.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left over from an earlier attach must come from the same activity, or this check
    // fails before any injection.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      // The flag is set first, so inject runs only once per instance and a failure in it is not
      // retried on a later attach.
      injected = true;
      PasswordFragment_GeneratedInjector injector =
          (PasswordFragment_GeneratedInjector) generatedComponent();
      PasswordFragment fragment = (PasswordFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PasswordFragment_GeneratedInjector injector =
          (PasswordFragment_GeneratedInjector) generatedComponent();
      PasswordFragment fragment = (PasswordFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a new wrapper ties views inflated by this fragment to its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager once under componentLock; the volatile field lets unlocked reads see the
    // finished object.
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
