package com.garnoto.tile.gdpr.signup;

import com.garnoto.tile.gdpr.api.GdprApi;

/**
 * Implemented by the host activity; the fragment casts its context to this type in onAttach.
 */
public interface GdprSignUpUIDelegate {

    void onAccepted(@GdprApi.OptIn String optInResponse);
    void onDeclined();
}
