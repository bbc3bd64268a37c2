/*
 * Base fragment for ManageAccountFragment that wraps its context and injects it through a lazily
 * created FragmentComponentManager. On attach it builds the context wrapper, then casts the
 * component to ManageAccountFragment_GeneratedInjector and calls inject once. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route through that wrapper or
 * component.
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

public abstract class Hilt_ManageAccountFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Holds the wrapper around the first host context; later calls to initContextWrapper leave it as
   * is.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock used only by generatedComponent to create componentManager once.
   */
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_ManageAccountFragment() {}

  public Hilt_ManageAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Null comes back here when the host context is null and contextFixed is false, which is the
    // case before the first attach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory passed in as the second argument.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stays false unless the context fix is disabled for this host; if true, getContext returns
      // the wrapper even after detach.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Guards against reuse of one instance across activities: a wrapper from an earlier attach
    // must belong to this activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      // Marked before injecting, so injection runs at most once per instance, even when both
      // overloads are called or inject throws.
      injected = true;
      ManageAccountFragment_GeneratedInjector injector =
          (ManageAccountFragment_GeneratedInjector) generatedComponent();
      ManageAccountFragment fragment = (ManageAccountFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ManageAccountFragment_GeneratedInjector injector =
          (ManageAccountFragment_GeneratedInjector) generatedComponent();
      ManageAccountFragment fragment = (ManageAccountFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps a new context around the inflater on every call so inflated views resolve to this
    // fragment.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked twice so the common path skips the lock once the manager exists; volatile keeps the
    // unlocked read consistent.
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
