package com.garnoto.tile.activities;

/**
 * Injects FmpInfoActivity as soon as a context exists, so subclass code can rely on
 * injected fields.
 */
public abstract class Hilt_FmpInfoActivity extends ActionBarBaseActivity {
  public boolean injected = false;

  public Hilt_FmpInfoActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_FmpInfoActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((FmpInfoActivity_GeneratedInjector) generatedComponent()).injectFmpInfoActivity((FmpInfoActivity) this);
    }
  }
}
