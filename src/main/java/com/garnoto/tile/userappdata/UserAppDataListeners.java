/*
 * Registry of UserAppDataListener objects; the manager iterates over it to announce data changes.
 */
package com.garnoto.tile.userappdata;

import com.pelsaza.utils.common.BaseObservableListeners;

public class UserAppDataListeners extends BaseObservableListeners<UserAppDataListener> {
}
