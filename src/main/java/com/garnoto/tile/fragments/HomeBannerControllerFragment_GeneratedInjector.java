/*
 * Declares the entry point that injects a HomeBannerControllerFragment's dependencies.
 */
package com.garnoto.tile.fragments;

public interface HomeBannerControllerFragment_GeneratedInjector {
    void injectHomeBannerControllerFragment(HomeBannerControllerFragment homeBannerControllerFragment);
}
