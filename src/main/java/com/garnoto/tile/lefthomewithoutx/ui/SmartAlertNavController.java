/*
 * Navigation contract for the smart-alert screens: show each screen, advance with or without
 * animation, or close in a given direction.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.presenters.BaseMvpView;

public interface SmartAlertNavController extends BaseMvpView {
    void showIntroScreen();
    void showTrustedPlaceScreen();
    void showSelectTilesScreen();
    void showSettingsScreen();
    void showNextScreen(boolean animate);
    void closeScreen(boolean left);
}
