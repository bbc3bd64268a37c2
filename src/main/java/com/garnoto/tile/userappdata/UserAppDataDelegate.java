/*
 * Contract for user app data: reset local state, read the root, and push to or pull from the
 * server.
 */
package com.garnoto.tile.userappdata;

import com.garnoto.tile.userappdata.data.UserAppDataRoot;

public interface UserAppDataDelegate {

    void resetUserAppData();

    UserAppDataRoot getUserAppDataRoot();

    void pushUserAppData();

    void pullUserAppData();
}
