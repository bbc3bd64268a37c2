/*
 * Adds start, success and failure hooks for a login flow to the generic call callbacks.
 */
package com.garnoto.tile.network;

public interface LogInCallListener extends GenericCallListener {

    void onLogInStarted();

    void onLogInSucceeded();

    void onLogInFailed();
}
