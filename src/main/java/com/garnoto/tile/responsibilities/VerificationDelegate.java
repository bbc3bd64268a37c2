/*
 * Declares start, success and resend calls, plus a phone number getter.
 */
package com.garnoto.tile.responsibilities;

public interface VerificationDelegate {

    void startVerification();

    void onVerificationSuccess();

    void resendVerificationCode();

    String getPhoneNumber();
}
