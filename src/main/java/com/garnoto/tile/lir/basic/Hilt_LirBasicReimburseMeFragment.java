/*
 * Makes an ActionBarBaseFragment injectable by Hilt: each onAttach variant builds a context
 * wrapper tied to this fragment, then casts the generated component to
 * LirBasicReimburseMeFragment_GeneratedInjector and injects once. The wrapper is what getContext
 * returns and what the layout inflater is cloned with, so views inflated here resolve Hilt
 * bindings through it.
 */
package com.garnoto.tile.lir.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LirBasicReimburseMeFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    // Before the first attach there is no wrapper and null is returned; once the fix-disabled flag
    // has been recorded true, the wrapper from an earlier attach is returned even after detach.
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

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((LirBasicReimburseMeFragment_GeneratedInjector) generatedComponent()).inject((LirBasicReimburseMeFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // checkState throws IllegalStateException when a wrapper already exists for a different
    // activity, that is, when the same instance is attached to a new host.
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
