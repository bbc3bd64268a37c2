/*
 * Base for the feedback activity. Its constructor registers a listener that runs inject() when the
 * context becomes available. The injected flag makes any later call of inject() do nothing, so the
 * activity is injected at most once.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_LeftHomeWithoutXFeedbackActivity extends SignedInBaseActivity {

  public Hilt_LeftHomeWithoutXFeedbackActivity() {
    addOnContextAvailableListener(new Hilt_LeftHomeWithoutXFeedbackActivity$1(this));
  }

  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((LeftHomeWithoutXFeedbackActivity_GeneratedInjector) generatedComponent()).injectActivity((LeftHomeWithoutXFeedbackActivity) this);
    }
  }
}
