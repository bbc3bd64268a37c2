package com.garnoto.tile.listeners;

import com.pelsaza.utils.common.BaseObservableListeners;

/**
 *
 * List of all {@link LogInLogOutListener} to notify when user logs in and logs out
 */
public class LogInLogOutListeners extends BaseObservableListeners<LogInLogOutListener> {

    /**
     * Hands the same userUuid to every registered listener in iteration order. With no listeners
     * registered, it does nothing.
     */
    public void notifyLogIn(String userUuid) {
        for (LogInLogOutListener listener : getIterable()) {
            listener.onLogIn(userUuid);
        }
    }

    public void notifyLogOut() {
        for (LogInLogOutListener listener : getIterable()) {
            listener.onLogOut();
        }
    }
}
