/*
 * Builds LeftYWithoutXAppData objects from two providers: a UserAppDataDelegate and an
 * AuthenticationDelegate. Both are kept unresolved in final fields and are each queried once
 * inside get() for every object built.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class LeftYWithoutXAppData_Factory implements Provider {
    public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public LeftYWithoutXAppData_Factory(Provider<UserAppDataDelegate> userAppDataDelegateProvider,
                                        Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    @Override
    public Object get() {
        // Passes the user app data delegate first and the authentication delegate second, matching
        // the constructor, and returns a new instance typed as Object.
        return new LeftYWithoutXAppData(userAppDataDelegateProvider.get(),
                authenticationDelegateProvider.get());
    }
}
