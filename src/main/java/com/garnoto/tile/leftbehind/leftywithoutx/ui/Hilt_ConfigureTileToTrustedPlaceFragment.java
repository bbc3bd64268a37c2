/*
 * Base fragment that performs Hilt injection for its subclass: on attach it wraps the host context
 * in a fragment-scoped wrapper, rejects re-attachment to another activity, and injects members
 * once. getContext and the layout inflater both hand out that wrapper, so code and inflated views
 * can reach the fragment's component.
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

public abstract class Hilt_ConfigureTileToTrustedPlaceFragment extends ActionBarBaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean injected = false;
  
  public boolean needsContextFix;
  
  public Hilt_ConfigureTileToTrustedPlaceFragment() {}
  
  @Override
  public final Context getContext() {
    // Returns null before attach unless needsContextFix is true; that flag is only set once a
    // wrapper exists, so the earlier wrapper is returned even after detach.
    if (super.getContext() == null && !this.needsContextFix)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }
  
  public final void ensureContextWrapper() {
    // Built once and reused, which is why onAttach(Activity) checks that the activity has not
    // changed.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final void inject() {
    if (!this.injected) {
      // Set before injecting so any later attach, through either overload, skips injection.
      this.injected = true;
      ((ConfigureTileToTrustedPlaceFragment_GeneratedInjector)generatedComponent()).injectConfigureTileToTrustedPlaceFragment((ConfigureTileToTrustedPlaceFragment)this);
    } 
  }
  
  @Override
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
    boolean bool = true;
    // Fails only when a wrapper already exists and belongs to a different activity.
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
