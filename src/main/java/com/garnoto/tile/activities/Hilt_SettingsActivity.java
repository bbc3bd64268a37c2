package com.garnoto.tile.activities;

/**
 * Injects SettingsActivity as soon as a context exists, so subclass code can rely on
 * injected fields.
 */
public abstract class Hilt_SettingsActivity extends SignedInBaseActivity {
  public boolean injected = false;

  public Hilt_SettingsActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_SettingsActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) generatedComponent()).injectSettingsActivity((SettingsActivity) this);
    }
  }
}
