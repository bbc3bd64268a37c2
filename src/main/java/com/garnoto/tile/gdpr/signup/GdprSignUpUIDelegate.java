/*
 * Declares the two outcomes the sign-up terms fragment reports to its host activity: accepted with
 * an opt-in string, or declined.
 */
package com.garnoto.tile.gdpr.signup;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.garnoto.tile.gdpr.api.GdprApi;

public interface GdprSignUpUIDelegate {

    void onAccepted(@Gdpr.OptIn String optInResponse);
    void onDeclined();
}
