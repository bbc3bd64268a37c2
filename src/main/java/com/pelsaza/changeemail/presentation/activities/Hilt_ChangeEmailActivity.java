/*
 * The activity base that ChangeEmailActivity sits on for injection. Its constructor registers a
 * listener that injects the activity when the context becomes available, which ComponentActivity
 * signals during onCreate. The component behind that injection is created lazily on first request
 * and then reused. The default view model factory is wrapped so injected view models can be
 * provided.
 */
package com.pelsaza.changeemail.presentation.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChangeEmailActivity extends AppCompatActivity implements
    GeneratedComponentManager<Object> {
  // Generated component manager.
  public volatile ActivityComponentManager componentManager;

  // Lock used for component manager lazy initialization.
  public final Object lock = new Object();

  // Whether the activity has been injected.
  public boolean injected = false;

  // Constructor for use in subclasses.
  public Hilt_ChangeEmailActivity() {
    super();
    // Registering in the constructor puts the listener in place before the first context callback
    // can fire.
    addOnContextAvailableListener(new Hilt_ChangeEmailActivity$1(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed in as the delegate rather than discarded.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent()  {
    // The volatile field lets this unlocked check skip the lock once the manager exists. The
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
