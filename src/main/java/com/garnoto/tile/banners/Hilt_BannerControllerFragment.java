/*
 * Hilt base for BannerControllerFragment that wraps the host context and injects the fragment once
 * when it attaches. ensureContextWrapper builds contextWrapper lazily and getContext returns it.
 * onGetLayoutInflater also wraps the inflater, so inflated views see the Hilt context.
 */
package com.garnoto.tile.banners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BannerControllerFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public boolean injected = false;

  /**
   * Builds the wrapper once, and samples contextFixApplied from the host context only at that
   * moment.
   */
  private void ensureContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless contextFixApplied is set; otherwise it
    // returns the wrapper.
    if(super.getContext() == null && !contextFixApplied) return null;
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so a second onAttach call through either overload does not
    // inject again.
    if(!injected) {
      injected = true;
      ((BannerControllerFragment_GeneratedInjector) generatedComponent()).inject(((BannerControllerFragment) this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The existing wrapper must belong to the same activity.
    final ViewComponentManager.FragmentContextWrapper w = this.contextWrapper;
    // On the first attach w is null and the check passes; a later attach fails unless the
    // wrapper's activity is this one.
    Preconditions.checkState(w == null ||FragmentComponentManager.findActivity(w) == activity  ,   "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
