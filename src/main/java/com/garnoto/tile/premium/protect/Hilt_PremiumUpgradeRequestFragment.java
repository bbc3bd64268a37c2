/*
 * Hilt base class for the premium upgrade-request fragment. On attach it builds a component-aware
 * wrapper around the host context and injects the subclass once, through
 * PremiumUpgradeRequestFragment_GeneratedInjector. getContext returns the wrapper, and
 * onGetLayoutInflater wraps the inflater's context, so both lookups and inflated views resolve
 * against the fragment's component. The wrapper lives as long as the fragment, and a re-attach
 * must target the activity the wrapper already belongs to.
 */
package com.garnoto.tile.premium.protect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PremiumUpgradeRequestFragment extends BaseFragment {
  /**
   * Created lazily by initContextWrapper. Once set, it is returned unchanged by getContext.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * One-shot guard: whichever onAttach runs first triggers the injection, and any later call is
   * skipped.
   */
  public boolean injected = false;

  /**
   * Copied from the get-context fix flag when the wrapper is built. It controls whether getContext
   * still answers with no base context.
   */
  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    // Before attach, returns null unless the get-context fix is disabled.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // The wrapper is built from the current base context if this is its first use.
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only at first creation, against the same context just wrapped.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Flagged before the injector call, so a nested inject call during injection cannot run it
      // again.
      injected = true;
      ((PremiumUpgradeRequestFragment_GeneratedInjector) generatedComponent())
      .injectPremiumUpgradeRequestFragment(
          ((PremiumUpgradeRequestFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must belong to this activity. Re-attaching to another one
    // throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a context that wraps the fragment, so views inflated here reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
