package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_HistoryActivityV1 extends SignedInBaseActivity {
  public boolean injected = false;

  public Hilt_HistoryActivityV1() {
    // Injection runs once a context becomes available.
    addOnContextAvailableListener(new Hilt_HistoryActivityV1$1(this));
  }

  @Override
  public final void inject() {
    // The guard makes the context listener and any direct call inject only once.
    if (!injected) {
      injected = true;
      ((HistoryActivityV1_GeneratedInjector) generatedComponent()).injectHistoryActivityV1((HistoryActivityV1) this);
    }
  }
}
