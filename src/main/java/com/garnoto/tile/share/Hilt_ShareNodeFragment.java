/*
 * Sets up dependency injection for ShareNodeFragment. Attaching wraps the fragment's context in a
 * component context wrapper and injects the fragment once through
 * ShareNodeFragment_GeneratedInjector. Both getContext and the layout inflater return wrapped
 * contexts, so views created from them see the fragment's component. The wrapper is built once and
 * reused; onAttach(Activity) checks that a later attach is to the same activity.
 */
package com.garnoto.tile.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShareNodeFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * Captured once with the wrapper; when true, getContext still returns the wrapper after the base
   * context is gone.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  private void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context, as before attach or after detach, and with the flag off, callers get
    // null rather than the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  // Injects the fragment only once
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ShareNodeFragment_GeneratedInjector) generatedComponent()).injectShareNodeFragment((ShareNodeFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
    // Fails for a retained fragment attached again to another activity, because the existing
    // wrapper still refers to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so inflated views can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
