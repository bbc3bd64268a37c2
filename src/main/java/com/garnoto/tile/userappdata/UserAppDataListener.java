/*
 * Notified when a newer server revision of the user app data has been applied.
 */
package com.garnoto.tile.userappdata;

public interface UserAppDataListener {

    void onUserAppDataChanged();

}
