/*
 * Hooks a DetailsBannerControllerFragment into Hilt injection. On attach it wraps the host context
 * once, then fills the fragment's members through
 * DetailsBannerControllerFragment_GeneratedInjector. Both getContext and the layout inflater hand
 * out the wrapped context, so callers and inflated views see the fragment's component.
 */
package com.garnoto.tile.peltedor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.banners.BannerControllerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DetailsBannerControllerFragment extends BannerControllerFragment {
  /**
   * Created on first need and kept afterwards; nothing in this class resets it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True when the get-context fix is disabled, which lets getContext return the wrapper even after
   * the base context is gone.
   */
  public boolean contextFixed;

  public boolean injected = false;

  /**
   * Builds the wrapper only once, so a later attach reuses the first one.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, both the base context and the flag are unset, so this returns null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the call, so a second attach or a re-entrant call skips injection.
      injected = true;
      ((DetailsBannerControllerFragment_GeneratedInjector) generatedComponent()).injectDetailsBannerControllerFragment((DetailsBannerControllerFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if the existing wrapper belongs to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject, so getContext during injection returns it.
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the base inflater untouched while views inflated here get the fragment-scoped
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
