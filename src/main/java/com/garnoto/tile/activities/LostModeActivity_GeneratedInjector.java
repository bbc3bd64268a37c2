/*
 * Contract that Hilt_LostModeActivity casts the generated component to before injecting.
 */
package com.garnoto.tile.activities;

public interface LostModeActivity_GeneratedInjector {
    void inject(LostModeActivity lostModeActivity);
}
