/*
 * Sets up dependency injection for NodeSubscribersFragment. On attach it wraps the fragment's
 * context in a component context wrapper and injects the fragment once through
 * NodeSubscribersFragment_GeneratedInjector. getContext and the layout inflater both hand out
 * wrapped contexts, so views built from them see the fragment's component. The wrapper is made
 * once and reused, and onAttach(Activity) checks that a repeat attach is to the same activity.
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

public abstract class Hilt_NodeSubscribersFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper after
   * the base context is gone.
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
    // With no base context and the flag off, such as before attach or after detach, null is
    // returned instead of the wrapper.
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
      ((NodeSubscribersFragment_GeneratedInjector) generatedComponent()).injectNodeSubscribersFragment((NodeSubscribersFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
    // A retained fragment attached again to a different activity fails here, since the existing
    // wrapper still points to the first activity.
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
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
