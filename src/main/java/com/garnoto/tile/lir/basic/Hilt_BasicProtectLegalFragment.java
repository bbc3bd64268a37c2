/*
 * Adds Hilt field injection to a LegalBaseFragment subclass: on attach it wraps the host context
 * in a fragment context wrapper, then injects BasicProtectLegalFragment once through the generated
 * component. getContext and onGetLayoutInflater both hand out that wrapper, so lookups and
 * inflated views see the Hilt-aware context. ensureContextWrapper must run before inject, and
 * attaching the same instance to a second activity fails the state check.
 */
package com.garnoto.tile.lir.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.premium.legal.LegalBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BasicProtectLegalFragment extends LegalBaseFragment {
  /**
   * Created lazily on first attach or getContext and kept for the fragment's lifetime; nothing
   * here resets it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is made; when true,
   * getContext returns the cached wrapper even while super.getContext() is null.
   */
  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag is set before the injector call, so repeated onAttach calls inject only once.
    if (!injected) {
      injected = true;
      ((BasicProtectLegalFragment_GeneratedInjector) generatedComponent()).injectBasicProtectLegalFragment((BasicProtectLegalFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
