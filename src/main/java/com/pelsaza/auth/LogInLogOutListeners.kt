package com.pelsaza.auth

/**
 * The list of LogInLogOutListener to notify when the user logs in and logs out; the same list as
 * com.garnoto.tile.listeners.LogInLogOutListeners, so either type can be injected where the other
 * is expected.
 */
open class LogInLogOutListeners : com.garnoto.tile.listeners.LogInLogOutListeners()
