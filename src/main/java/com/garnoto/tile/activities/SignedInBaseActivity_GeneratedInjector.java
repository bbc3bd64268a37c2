/*
 * Contract that Hilt_SignedInBaseActivity casts its generated component to before injecting.
 */
package com.garnoto.tile.activities;

public interface SignedInBaseActivity_GeneratedInjector {
    void injectSignedInBaseActivity(SignedInBaseActivity signedInBaseActivity);
}
