/*
 * Declares main-screen controls: showing tabs, reading the selected tab index, and refreshing.
 */
package com.garnoto.tile.responsibilities;

public interface MainActivityDelegate {

    void showTabs();

    int getSelectedTabIndex();

    void refreshMainScreen();
}
