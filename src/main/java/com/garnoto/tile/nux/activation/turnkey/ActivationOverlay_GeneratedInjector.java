/*
 * Contract through which the component injects members into an ActivationOverlay.
 */
package com.garnoto.tile.nux.activation.turnkey;

public interface ActivationOverlay_GeneratedInjector {
    void injectActivationOverlay(ActivationOverlay activationOverlay);
}
