package com.garnoto.tile.fragments;

/**
 * inject() in Hilt_DeveloperOptionsFragment casts generatedComponent() to this type and calls it.
 */
public interface DeveloperOptionsFragment_GeneratedInjector {
    void inject(DeveloperOptionsFragment developerOptionsFragment);
}
