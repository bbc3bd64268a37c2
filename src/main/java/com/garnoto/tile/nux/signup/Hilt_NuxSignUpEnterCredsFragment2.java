/*
 * Base fragment for NuxSignUpEnterCredsFragment2 that wraps its host context for Hilt and injects
 * members on attach. Each onAttach overload creates the wrapper first and then injects.
 * getContext() and onGetLayoutInflater() expose wrapped contexts. The wrapper, the flag read from
 * FragmentGetContextFix and the injected flag are all fixed by the first attach.
 */
package com.garnoto.tile.nux.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NuxSignUpEnterCredsFragment2 extends ActionBarBaseFragment {
  /**
   * Lazily created and then reused for the life of the instance; getContext() returns it in place
   * of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled for the host; it decides whether a fragment without a
   * host context gets null or the wrapper.
   */
  public boolean contextFixEnabled;

  public boolean injected = false;

  private void createContextWrapper() {
    // The guard makes repeated calls from onAttach and getContext cheap, since only the first
    // builds the wrapper and reads the flag.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without the context fix, a detached fragment reports no context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails fast when an earlier wrapper belongs to a different activity, which can only occur if
    // the instance is attached more than once.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater við = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's own context gives inflated views the fragment's context.
    return við.cloneInContext(FragmentComponentManager.createContextWrapper(við, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before injecting, so any later inject() call returns immediately.
      injected = true;
      ((NuxSignUpEnterCredsFragment2_GeneratedInjector) generatedComponent()).injectNuxSignUpEnterCredsFragment2((NuxSignUpEnterCredsFragment2) this);
    }
  }
}
