/*
 * Hilt base for RebattInstructionsFragment, built on ActionBarBaseFragment. Both onAttach
 * overloads build the Hilt context wrapper and then call inject, which casts generatedComponent()
 * to the generated injector and injects the fragment once, guarded by the injected flag.
 * getContext and the layout inflater hand out Hilt-wrapped contexts.
 */
package com.garnoto.tile.replacements;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RebattInstructionsFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null when no context is attached and the fix flag is false; otherwise it returns the
    // wrapper, building it if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured only when the wrapper is first built, so later calls leave it unchanged.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Once the flag is set, every later call, from either onAttach or anywhere else, does nothing.
    if (!injected) {
      injected = true;
      ((RebattInstructionsFragment_GeneratedInjector) generatedComponent()).injectRebattInstructionsFragment((RebattInstructionsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity, meaning this
    // fragment instance was carried over.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
