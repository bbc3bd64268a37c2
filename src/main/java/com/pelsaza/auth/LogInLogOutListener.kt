package com.pelsaza.auth

/**
 * Session callbacks, the same as com.garnoto.tile.listeners.LogInLogOutListener: onLogIn gets the
 * user's UUID, onLogOut takes no arguments. Extending it lets these listeners register with either
 * listeners list.
 */
interface LogInLogOutListener : com.garnoto.tile.listeners.LogInLogOutListener
