/*
 * Base for TurnKeyNuxActivity that creates its Hilt component on demand and injects the activity
 * once its context is available.
 */
package com.garnoto.tile.nux.activation.turnkey;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TurnKeyNuxActivity extends AppCompatActivity implements
    GeneratedComponentManager<Object> {
  // Generated component manager.
  public volatile ActivityComponentManager componentManager;

  // Lock used for component manager lazy initialization.
  public final Object lock = new Object();

  // Whether the activity has been injected.
  public boolean injected = false;

  // Constructor for use in subclasses.
  public Hilt_TurnKeyNuxActivity() {
    super();
    // Registered in the constructor, so the listener is in place before creation reports the
    // context as available.
    addOnContextAvailableListener(new Hilt_TurnKeyNuxActivity$1(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models obtained through the default factory are created by Hilt's activity factory,
    // layered over the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent()  {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    // The flag is set before injecting, so repeated listener callbacks inject only once.
    if (!injected) {
      injected = true;
      ((TurnKeyNuxActivity_GeneratedInjector) generatedComponent()).injectTurnKeyNuxActivity((TurnKeyNuxActivity) this);
    }
  }
}
