/*
 * Prepares a DetailsFypFragment for Hilt. A single context wrapper is created on first attach or
 * first getContext, then members are filled through DetailsFypFragment_GeneratedInjector. The
 * wrapper is what getContext returns and what the layout inflater is cloned with.
 */
package com.garnoto.tile.peltedor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DetailsFypFragment extends BaseFragment {
  /**
   * Stays null until the first attach or getContext call with a base context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Records whether the get-context fix is disabled. That setting decides if getContext may
   * outlive the base context.
   */
  public boolean contextFixed;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Idempotent: once the wrapper exists, later calls do nothing, including reading the flag again.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Marking the flag first stops any nested or repeated call from injecting twice.
    if (!injected) {
      injected = true;
      ((DetailsFypFragment_GeneratedInjector) generatedComponent()).injectDetailsFypFragment((DetailsFypFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when reattached to an activity different from the one the
    // wrapper found.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The context overload skips the activity check and goes straight to the wrapper and
    // injection.
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone resolve the fragment's component from their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
