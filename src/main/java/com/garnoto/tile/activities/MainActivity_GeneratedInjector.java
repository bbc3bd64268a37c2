/*
 * Contract that Hilt_MainActivity casts its generated component to before injecting MainActivity.
 */
package com.garnoto.tile.activities;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
