/*
 * Injects LirInEligibleRegistrationFragment, imported from the parent lir package, through Hilt
 * while extending ActionBarBaseFragment. The flow is attach, create wrapper, inject:
 * ensureContextWrapper stores the wrapper and the fix flag, and injectIfNeeded casts the generated
 * component to the matching injector interface. Callers of getContext receive the wrapper, not the
 * activity.
 */
package com.garnoto.tile.lir.basic;

import com.garnoto.tile.lir.LirInEligibleRegistrationFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LirInEligibleRegistrationFragment extends ActionBarBaseFragment {
  /**
   * Public and mutable; getContext and the activity check in onAttach both rely on it staying the
   * same object once set.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LirInEligibleRegistrationFragment_GeneratedInjector) generatedComponent()).injectLirInEligibleRegistrationFragment((LirInEligibleRegistrationFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    // The Context overload skips the activity check, so only the Activity overload detects a
    // re-attach to a different host.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
