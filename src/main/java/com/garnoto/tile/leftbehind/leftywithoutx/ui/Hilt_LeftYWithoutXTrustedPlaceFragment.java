/*
 * Hilt base for the trusted-place fragment: attaching builds a fragment-scoped context wrapper
 * once, confirms the fragment is not re-attached to a different activity, and injects its
 * presenter and other members once. getContext and the inflater return the wrapper, so inflated
 * views can reach the fragment's component.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.ActionBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LeftYWithoutXTrustedPlaceFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean injected = false;
  
  public boolean needsContextFix;
  
  public Hilt_LeftYWithoutXTrustedPlaceFragment() {}
  
  private void ensureContextWrapper() {
    // Builds the wrapper only when absent; needsContextFix is recorded at the same time, so it is
    // false until then.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final Context getContext() {
    // Without a host context this returns null unless needsContextFix is true, which keeps
    // returning the wrapper from the last attach.
    if (super.getContext() == null && !this.needsContextFix)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }
  
  @Override
  public final void inject() {
    if (!this.injected) {
      // Flag set ahead of injection so a second attach through either overload is a no-op here.
      this.injected = true;
      ((LeftYWithoutXTrustedPlaceFragment_GeneratedInjector)generatedComponent()).injectLeftYWithoutXTrustedPlaceFragment((LeftYWithoutXTrustedPlaceFragment)this);
    } 
  }
  
  @Override
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
    boolean bool = true;
    // Stays true unless an existing wrapper's activity differs from the one now attaching.
    if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
  
  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureContextWrapper();
    inject();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // The inflater is cloned over a wrapper so views it creates resolve this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
