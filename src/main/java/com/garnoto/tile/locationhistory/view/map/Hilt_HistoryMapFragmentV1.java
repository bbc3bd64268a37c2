/*
 * Adds Hilt injection to the history map fragment. On attach it wraps the host context in a
 * fragment context wrapper and injects the fragment through the generated injector. getContext and
 * onGetLayoutInflater both hand out that wrapper, so callers and inflated views see the fragment's
 * component. Both onAttach overloads call inject, and the injected flag makes only the first call
 * do any work.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_HistoryMapFragmentV1 extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_HistoryMapFragmentV1() {
    super();
  }

  /**
   * Creates the wrapper lazily, only once. Later calls keep the first wrapper even if the base
   * context has changed.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // navigationReady records whether FragmentGetContextFix is disabled for this context, and
      // getContext reads it.
      navigationReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach navigationReady is still false, so this returns null just as a plain
    // fragment would. After detach, if the fix was disabled, the cached wrapper is still returned.
    if (super.getContext() == null && !navigationReady) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  public boolean navigationReady;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a re-attach to a different activity, because the cached wrapper would still point at
    // the first one.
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
    // Clones the inflater around the fragment wrapper so that views inflated from it get the same
    // injecting context.
    return inflater
      .cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // Sets the flag before injecting, so a second onAttach call does not inject again.
    if (!injected) {
      injected = true;
      ((HistoryMapFragmentV1_GeneratedInjector) generatedComponent()).injectHistoryMapFragment(((HistoryMapFragmentV1) Hilt_HistoryMapFragmentV1.this));
    }
  }
}
