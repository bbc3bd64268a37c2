/*
 * Hilt base for the intro fragment. It wraps the host context in a fragment context wrapper,
 * injects the fragment on attach, and gives layout inflation that wrapped context. getContext,
 * onAttach and onGetLayoutInflater all rely on initContextWrapper building the wrapper a single
 * time. componentInjected guards against injecting twice when both onAttach overloads run.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garnoto.tile.fragments.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LeftHomeWithoutXIntroFragment extends BaseFragment {
  public boolean contextFixApplied;
  
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  public boolean componentInjected = false;
  
  public Hilt_LeftHomeWithoutXIntroFragment() {}
  
  /**
   * Builds the wrapper only on the first call; later calls keep the wrapper bound to the first
   * attached context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final Context getContext() {
    // contextFixApplied holds the result of isFragmentGetContextFixDisabled. When it is false and
    // the fragment has no base context, null is returned instead of a wrapper built around
    // nothing.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    initContextWrapper();
    return this.contextWrapper;
  }
  
  @Override
  public final void inject() {
    if (!this.componentInjected) {
      this.componentInjected = true;
      ((LeftHomeWithoutXIntroFragment_GeneratedInjector) generatedComponent()).injectLeftHomeWithoutXIntroFragment((LeftHomeWithoutXIntroFragment) this);
    } 
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // A fragment reattached to a different activity would still hold a wrapper for the old one, so
    // this check fails at once in that case.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the wrapped context rather than the plain activity
    // context.
    return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }
}
