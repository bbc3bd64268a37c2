package com.garnoto.tile.peltedor;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_PelteDorActivity extends SignedInBaseActivity {
  public boolean injected = false;

  public Hilt_PelteDorActivity() {
    // Injection runs once a context becomes available.
    addOnContextAvailableListener(new Hilt_PelteDorActivity$1(this));
  }

  @Override
  public final void inject() {
    // The guard makes the context listener and any direct call inject only once. The cast succeeds
    // only for an PelteDorActivity.
    if (!injected) {
      injected = true;
      ((PelteDorActivity_GeneratedInjector) generatedComponent()).injectPelteDorActivity((PelteDorActivity) this);
    }
  }
}
