package com.garnoto.tile.locationhistory.v2.view;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_HistoryActivity extends SignedInBaseActivity {
  public boolean injected = false;

  public Hilt_HistoryActivity() {
    // Injection runs once a context becomes available.
    addOnContextAvailableListener(new Hilt_HistoryActivity$1(this));
  }

  @Override
  public final void inject() {
    // The guard makes the context listener and any direct call inject only once.
    if (!injected) {
      injected = true;
      ((HistoryActivity_GeneratedInjector) generatedComponent()).injectHistoryActivity((HistoryActivity) this);
    }
  }
}
