package com.garnoto.tile.responsibilities;

import com.garnoto.tile.gdpr.api.GdprApi;

public interface IntroActivityDelegate {
    void launchGetStarted();

    void launchLogIn();

    void launchSignUpScreen();

    void launchPermissions();

    void launchPrivacyPolicy();

    void launchTos();

    void showWelcomeScreen();

    void showEmailError(String errorMessage);

    void showPasswordError(String errorMessage);

    void showNameError(String errorMessage);

    void showPhoneError(String errorMessage);

    /**
     * Pair each showProgress with a hideProgress.
     */
    void showProgress();

    void hideProgress();

    void setMarketingOptIn(boolean value);

    /**
     * Analytics, location and SMS opt-ins take GdprApi.OptIn strings; marketing takes a plain
     * boolean.
     */
    void setAnalyticsOptIn(@GdprApi.OptIn String value);

    void setLocationOptIn(@GdprApi.OptIn String value);

    void setSmsOptIn(@GdprApi.OptIn String value);
}
