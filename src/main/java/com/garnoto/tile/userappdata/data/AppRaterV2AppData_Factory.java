/*
 * Creates a new AppRaterV2AppData on each get(), passing it the UserAppDataDelegate that the
 * single stored provider resolves at that moment.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import javax.inject.Provider;

public final class AppRaterV2AppData_Factory implements Provider {
    public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

    public AppRaterV2AppData_Factory(Provider<UserAppDataDelegate> userAppDataDelegateProvider) {
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    }

    @Override
    public Object get() {
        // The delegate is resolved when get() is called, not when the factory is built; callers
        // cast the Object result.
        return new AppRaterV2AppData(userAppDataDelegateProvider.get());
    }
}
