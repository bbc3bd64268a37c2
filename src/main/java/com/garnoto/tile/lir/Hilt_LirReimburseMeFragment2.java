/*
 * Base class that wires LirReimburseMeFragment2 into Hilt. On attach it creates the component
 * context wrapper once and injects the fragment once, and both getContext and layout inflation
 * expose that wrapped context. The null check on componentContextWrapper and the injected flag
 * make repeated attaches idempotent.
 */
package com.garnoto.tile.lir;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LirReimburseMeFragment2 extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public boolean injected = false;

  public boolean getContextFixEnabled;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching is accepted only for the same activity, because the existing wrapper still
    // refers to the first one.
    Preconditions.checkState(
        componentContextWrapper == null
            || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Views inflated by this fragment receive the component-wrapping context instead of the plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContextWrapper() {
    if (componentContextWrapper == null) {
      Context context = super.getContext();
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Stores the result of isFragmentGetContextFixDisabled. When it is true, getContext keeps
      // returning the wrapper even while super.getContext() is null.
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If we're able to use the fix use the fixed context.
    if (getContextFixEnabled || super.getContext() != null) {
      initContextWrapper();
      return componentContextWrapper;
    } else {
      return null;
    }
  }

  @Override
  public final void inject() {
    // This guard keeps injection to a single call even though onAttach can run more than once.
    if (!injected) {
      injected = true;
      ((LirReimburseMeFragment2_GeneratedInjector) generatedComponent()).injectLirReimburseMeFragment2(((LirReimburseMeFragment2) this));
    }
  }
}
