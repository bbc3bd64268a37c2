/*
 * Hands out a new SeparationAlertsAppData on each get(), constructed with the UserAppDataDelegate
 * obtained from the single stored provider.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import javax.inject.Provider;

public final class SeparationAlertsAppData_Factory implements Provider {
    public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

    public SeparationAlertsAppData_Factory(Provider<UserAppDataDelegate> userAppDataDelegateProvider) {
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    }

    @Override
    public Object get() {
        // The provider is queried on every call rather than cached here; the result is typed
        // Object.
        return new SeparationAlertsAppData(userAppDataDelegateProvider.get());
    }
}
