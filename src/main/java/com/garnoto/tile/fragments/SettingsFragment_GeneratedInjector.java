/*
 * Declares the single injection method, named just inject, that fills a SettingsFragment's
 * dependencies.
 */
package com.garnoto.tile.fragments;

public interface SettingsFragment_GeneratedInjector {
    void inject(SettingsFragment settingsFragment);
}
