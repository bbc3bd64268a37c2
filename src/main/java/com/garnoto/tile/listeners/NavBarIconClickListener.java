package com.garnoto.tile.listeners;

/**
 * The car dashboard fragment on screen, told which icon of the activity's navigation bar was
 * clicked.
 */
public interface NavBarIconClickListener {

    void onNavTilesClicked();

    void onNavMapClicked();

    void onNavCommunityClicked();

    void onNavSettingsClicked();

    void onNavMoreClicked();
}
