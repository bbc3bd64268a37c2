package com.garnoto.tile.listeners;

/**
 * The car activity, told by its dashboard fragments when the navigation bar is shown or hidden.
 */
public interface NavBarInteractionListener {

    void onNavBarShown();

    void onNavBarHidden();
}
