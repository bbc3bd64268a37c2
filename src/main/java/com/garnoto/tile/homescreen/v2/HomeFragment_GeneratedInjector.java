package com.garnoto.tile.homescreen.v2;

/**
 * inject() in Hilt_HomeFragment casts generatedComponent() to this type and calls it.
 */
public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
