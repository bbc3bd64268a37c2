/*
 * Callback for login, which receives the user's uuid, and for logout.
 */
package com.garnoto.tile.listeners;

public interface LogInLogOutListener {

    void onLogIn(String userUuid);

    void onLogOut();

}
