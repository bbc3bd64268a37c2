/*
 * Base class for the explanation fragment that wraps the fragment's Context in a Hilt
 * component-aware wrapper and runs member injection on attach. The wrapper is created lazily on
 * the first attach or getContext call and kept for the fragment's lifetime. The layout inflater is
 * cloned onto a wrapped context as well, so inflated views resolve through the same component.
 */
package com.garnoto.tile.replacetile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_RetileExplanationFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public boolean injected = false;

  public Hilt_RetileExplanationFragment() {
  }

  @Override
  public final Context getContext() {
    // With no base context and contextFixApplied false, this returns null instead of wrapping
    // null; otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper()  {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, which
    // is what a retained fragment reattached elsewhere would hit.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call this method, and the flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      ((RetileExplanationFragment_GeneratedInjector) generatedComponent()).injectRetileExplanationFragment((RetileExplanationFragment) this);
    }
  }
}
