/*
 * Callback with no arguments, invoked to signal a log-out.
 */
package com.garnoto.tile.listeners;

public interface LogOutListener {
     void onLogOut();
}
