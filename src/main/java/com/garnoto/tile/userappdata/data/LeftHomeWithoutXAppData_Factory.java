/*
 * Supplies a fresh LeftHomeWithoutXAppData each time get() is called, built with the
 * UserAppDataDelegate that the stored provider yields at that moment.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import javax.inject.Provider;

public final class LeftHomeWithoutXAppData_Factory implements Provider {
    public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

    public LeftHomeWithoutXAppData_Factory(Provider<UserAppDataDelegate> userAppDataDelegateProvider) {
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    }

    @Override
    public Object get() {
        // get() returns Object under the raw Provider contract, so callers cast it to
        // LeftHomeWithoutXAppData.
        return new LeftHomeWithoutXAppData(userAppDataDelegateProvider.get());
    }
}
