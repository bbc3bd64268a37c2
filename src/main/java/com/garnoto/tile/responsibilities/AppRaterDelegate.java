/*
 * Declares show and dismiss calls, two click callbacks and a boolean gate for the app rater.
 */
package com.garnoto.tile.responsibilities;

public interface AppRaterDelegate {

    void dismissAppRater();
    void showAppRater();
    void onRateLaterClicked();
    void onRateNowClicked();
    boolean shouldShowAppRater();

}
