package com.garnoto.tile.activities;

/**
 * Injects AddPasswordActivity as soon as a context exists, so subclass code can rely on
 * injected fields.
 */
public abstract class Hilt_AddPasswordActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AddPasswordActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_AddPasswordActivity$1(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so later calls are no-ops.
    if (!injected) {
      injected = true;
      ((AddPasswordActivity_GeneratedInjector) generatedComponent()).injectAddPasswordActivity((AddPasswordActivity) this);
    }
  }
}
