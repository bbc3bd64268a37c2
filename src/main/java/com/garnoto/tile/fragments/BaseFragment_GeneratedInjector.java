package com.garnoto.tile.fragments;

/**
 * The generated component for BaseFragment implements this interface.
 */
public interface BaseFragment_GeneratedInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
