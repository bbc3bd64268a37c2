/*
 * Hilt base for ReplacementStartFragment. Both onAttach overloads first ensure a
 * FragmentContextWrapper around the fragment's context and then, once only, cast the lazily built
 * component to the generated injector and inject the fragment. getContext, the layout inflater and
 * the default ViewModel factory all route through Hilt's wrappers, so code in the subclass sees
 * component-aware contexts. The injected flag and the component manager are shared by both attach
 * paths, which keeps a second attach from injecting again.
 */
package com.garnoto.tile.replacements;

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

public abstract class Hilt_ReplacementStartFragment extends Fragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set only in ensureContextWrapper; when true, getContext keeps returning the wrapper even after
   * the fragment's own context is null.
   */
  public boolean contextFixEnabled;

  /**
   * volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ReplacementStartFragment() {}

  public Hilt_ReplacementStartFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // With no attached context and the flag false, this returns null as a plain Fragment would,
    // rather than building a wrapper around null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, so the flag is fixed for as long as the wrapper is
      // kept.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity, meaning this
    // fragment instance was carried over to a new activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before the call, so a second attach through either overload skips injection.
    if (!injected) {
      injected = true;
      ((ReplacementStartFragment_GeneratedInjector) generatedComponent()).injectReplacementStartFragment((ReplacementStartFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReplacementStartFragment_GeneratedInjector) generatedComponent()).injectReplacementStartFragment((ReplacementStartFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a Hilt wrapper tied to this fragment, so views inflated through it
    // get that context, not the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: after the first build the volatile read skips the lock, and the
    // inner check keeps two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
