/*
 * Hilt's injection base for ShippingAddressFragment. The fragment's context is wrapped in a
 * FragmentContextWrapper that is built once and then shared by getContext, both onAttach overloads
 * and inflation. Members are injected once, through the component cast to
 * ShippingAddressFragment_GeneratedInjector. Calling getContext before attach returns null unless
 * the flag read from FragmentGetContextFix is set.
 */
package com.garnoto.tile.replacements;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ShippingAddressFragment extends BaseFragment {
  public boolean isInjected = false;

  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean isContextFixApplied;

  @Override
  public final Context getContext() {
    // With no base context (before attach) and the flag unset, the caller gets null. Otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !isContextFixApplied) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      // The flag is read from the same base context at the moment the wrapper is first built, and
      // it is not read again afterwards.
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // This throws if the fragment is attached again to a different activity than the one the
    // existing wrapper was made for.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    // Views inflated by this fragment get a context tied to the fragment rather than only to its
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call inject, so this flag keeps injection to a single run even when
    // both fire on one attach.
    if (!isInjected) {
      isInjected = true;
      ((ShippingAddressFragment_GeneratedInjector) generatedComponent()).injectShippingAddressFragment((ShippingAddressFragment) this);
    }
  }
}
