/*
 * Declares navigation, error display and opt-in settings for the intro screens. Each launch call
 * opens one step. Each show*Error call takes a ready-made message string for one input field, and
 * showProgress and hideProgress bracket any work in between.
 */
package com.garnoto.tile.responsibilities;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;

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

    void showProgress();

    void hideProgress();

    void setMarketingOptIn(boolean value);

    /**
     * Analytics, location and SMS opt-ins take Gdpr.OptIn strings; marketing takes a plain
     * boolean.
     */
    void setAnalyticsOptIn(@Gdpr.OptIn String value);

    void setLocationOptIn(@Gdpr.OptIn String value);

    void setSmsOptIn(@Gdpr.OptIn String value);
}
