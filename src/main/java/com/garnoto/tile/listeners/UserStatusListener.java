package com.garnoto.tile.listeners;

/**
 * Told when the user's account becomes active (logged in) or is logged out. Listeners register
 * with the AuthenticationDelegate.
 */
public interface UserStatusListener {

    void onUserLoggedIn();

    /**
     * Defaults to doing nothing, for listeners that only care about the log-in.
     */
    default void onUserLoggedOut() {
    }
}
