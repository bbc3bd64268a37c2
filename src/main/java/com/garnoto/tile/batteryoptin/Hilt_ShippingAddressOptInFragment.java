/*
 * Hilt base for ShippingAddressOptInFragment in which every override is final, so the subclass
 * cannot change how attach or the context behave. Attaching builds one context wrapper and injects
 * the fragment through its generated injector. getContext and onGetLayoutInflater then hand out
 * that Hilt context.
 */
package com.garnoto.tile.batteryoptin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShippingAddressOptInFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public boolean injected = false;

  /**
   * Creates the wrapper on first need only; later calls leave both the wrapper and the sampled fix
   * flag unchanged.
   */
  private void ensureContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when detached, unless contextFixApplied was set when the wrapper was built.
    if(super.getContext() == null && !contextFixApplied) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    // The flag is set before the injector call, so attaching through both overloads injects only
    // once.
    if(!injected) {
      injected = true;
      ((ShippingAddressOptInFragment_GeneratedInjector) generatedComponent()).injectShippingAddressOptInFragment(((ShippingAddressOptInFragment) this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // The existing wrapper must belong to the same activity.
    final ViewComponentManager.FragmentContextWrapper w = this.contextWrapper;
    // w is null on the first attach, so only a later attach to a different activity trips this
    // check.
    Preconditions.checkState(w == null ||FragmentComponentManager.findActivity(w) == activity  ,   "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
