/*
 * Base fragment that ties CreatePasswordFragment to a FragmentComponentManager. It wraps the host
 * context, builds the component lazily, and injects once on first attach. Each onAttach overload
 * calls initContextWrapper before injecting, and getContext and onGetLayoutInflater hand out
 * wrappers so code under the fragment sees the component-aware context.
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

public abstract class Hilt_CreatePasswordFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built from the first host context seen and then reused; nothing in this class resets it on
   * detach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixed;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_CreatePasswordFragment() {}

  public Hilt_CreatePasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context (before attach, or after detach unless contextFixed is true) this
    // returns null rather than a wrapper.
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
      // When the context fix is disabled this is true, and getContext keeps returning the wrapper
      // after the host context is gone.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The wrapper stays bound to its first context, so attaching to a different activity fails
    // here instead of injecting against a stale one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      // Set before inject runs, so injection happens once per instance across both overloads and
      // is not retried if inject throws.
      injected = true;
      CreatePasswordFragment_GeneratedInjector injector =
          (CreatePasswordFragment_GeneratedInjector) generatedComponent();
      CreatePasswordFragment fragment = (CreatePasswordFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      CreatePasswordFragment_GeneratedInjector injector =
          (CreatePasswordFragment_GeneratedInjector) generatedComponent();
      CreatePasswordFragment fragment = (CreatePasswordFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper, so views inflated here can reach this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field makes the manager built inside the lock visible
    // to threads that read it without locking.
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
