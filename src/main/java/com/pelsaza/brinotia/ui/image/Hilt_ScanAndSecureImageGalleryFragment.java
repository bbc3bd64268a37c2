/*
 * Connects ScanAndSecureImageGalleryFragment to Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects the fragment once through a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper or a clone
 * built on it, and the default ViewModel factory goes through DefaultViewModelFactories.
 */
package com.pelsaza.brinotia.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ScanAndSecureImageGalleryFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  // Generated component manager.
  public volatile FragmentComponentManager componentManager;

  // Lock used for component manager lazy initialization.
  public final Object lock = new Object();

  // Context wrapper reference.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // Whether Fragment component has been injected.
  public boolean injected = false;

  /**
   * Result of FragmentGetContextFix for the host context; when true, getContext still returns the
   * wrapper after the fragment's own context is gone.
   */
  public boolean contextFixed;

  // Constructor for injected fragments.
  public Hilt_ScanAndSecureImageGalleryFragment() {
    super();
  }

  public Hilt_ScanAndSecureImageGalleryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context and contextFixed false, returns null like a detached fragment;
    // otherwise returns the wrapper, building it here if needed.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built once and kept, and contextFixed is read from the same host context at that moment.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must belong to the new activity; reattaching to a different host fails
    // this check with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      // Set before injecting, so injection happens once per fragment instance even if both
      // onAttach overloads run.
      injected = true;
      ((ScanAndSecureImageGalleryFragment_GeneratedInjector) generatedComponent())
          .inject((ScanAndSecureImageGalleryFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ScanAndSecureImageGalleryFragment_GeneratedInjector) generatedComponent())
          .inject((ScanAndSecureImageGalleryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater around a context wrapper so views inflated for this fragment get the
    // Hilt-aware context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Same double-checked lazy creation as the activity: one FragmentComponentManager per
    // fragment, built under lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
