/*
 * Base activity that injects NuxBrandSelectActivity's members through the generated component once
 * a context is available. The constructor registers the listener, and inject() casts both the
 * component and this. The injected flag turns every call after the first into a no-op.
 */
package com.garnoto.tile.nux.product;

import com.garnoto.tile.activities.ActionBarBaseActivityWithSlideTransition;

public abstract class Hilt_NuxBrandSelectActivity extends ActionBarBaseActivityWithSlideTransition {
  public boolean injected = false;

  public Hilt_NuxBrandSelectActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_NuxBrandSelectActivity$1(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NuxBrandSelectActivity_GeneratedInjector) generatedComponent()).injectNuxBrandSelectActivity((NuxBrandSelectActivity) this);
    }
  }
}
