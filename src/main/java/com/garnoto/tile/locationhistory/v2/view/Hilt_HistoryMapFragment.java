/*
 * Gives the fragment a context wrapper scoped to itself and fills its injected members when it
 * attaches. getContext and both onAttach overloads create the wrapper lazily, and each onAttach
 * then calls inject, which runs only once. onGetLayoutInflater wraps the inflater so that inflated
 * views also get a fragment-bound context. navigationReady is set along with the wrapper and
 * decides whether getContext returns null while the fragment has no host context.
 */
package com.garnoto.tile.locationhistory.v2.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class of HistoryMapFragment that wraps its context and runs field injection when the
 * fragment attaches.
 */
public abstract class Hilt_HistoryMapFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_HistoryMapFragment() {
    super();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

      navigationReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

    }
  }

  @Override
  public final Context getContext() {
    // Before the wrapper exists, navigationReady is still false, so a fragment that is not
    // attached gets null. After a detach, the old wrapper is returned only if
    // FragmentGetContextFix reported itself disabled.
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
    // A second attach must come from the same activity. A fragment kept across a new activity
    // would hold a wrapper bound to the old one, so this case throws IllegalStateException.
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
    return inflater
      .cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((HistoryMapFragment_GeneratedInjector) generatedComponent()).injectHistoryMapFragment(((HistoryMapFragment) Hilt_HistoryMapFragment.this));
    }
  }
}
