/*
 * Carries a lazily resolved AuthenticationDelegate, which UserAppDataRoot.applyUpdates fetches
 * only when it builds a LeftYWithoutXAppData.
 */
package com.garnoto.tile.userappdata.data;

import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.Lazy;

@SuppressWarnings("ALL")
public class UserAppDataFactory {

    public final Lazy<AuthenticationDelegate> authDelegateLazy;

    public UserAppDataFactory(Lazy<AuthenticationDelegate> authDelegateLazy) {
        this.authDelegateLazy = authDelegateLazy;
    }
}
