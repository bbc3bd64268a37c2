/*
 * Activity base that registers a context listener in its constructor, so fields are injected as
 * soon as a context exists. The injected flag makes later inject calls do nothing.
 */
package com.garnoto.tile.featureflags.ui;

import com.garnoto.tile.activities.ActionBarBaseActivity;

public abstract class Hilt_FeatureFlagActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_FeatureFlagActivity() {
        super();
        addOnContextAvailableListener(new Hilt_FeatureFlagActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((FeatureFlagActivity_GeneratedInjector) generatedComponent()).injectFeatureFlagActivity((FeatureFlagActivity) this);
        }
    }
}
