/*
 * Hilt base for ReplacementsActivity that injects the activity once, when the context-available
 * callback fires, by casting generatedComponent() to the generated injector.
 */
package com.garnoto.tile.replacements;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_ReplacementsActivity extends SignedInBaseActivity {
  public boolean injected = false;

  public Hilt_ReplacementsActivity() {
    super();
    // Registered in the constructor so that injection runs during creation, as soon as a context
    // exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    // Repeat calls do nothing once the flag is set.
    if (!injected) {
      injected = true;
      ((ReplacementsActivity_GeneratedInjector) generatedComponent()).injectReplacementsActivity((ReplacementsActivity) this);
    }
  }
}
