package com.garnoto.tile.leftbehind.leftywithoutx;

/**
 * Invoked from inject, behind its once-per-instance guard.
 */
public interface TrustedPlaceToTilesActivity_GeneratedInjector {
    void injectTrustedPlaceToTilesActivity(TrustedPlaceToTilesActivity trustedPlaceToTilesActivity);
}
