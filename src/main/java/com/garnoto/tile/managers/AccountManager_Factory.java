package com.garnoto.tile.managers;

import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

/**
 * Supplies AccountManager. The constructor order starts with tileAppDelegate, which differs from
 * the alphabetical field order.
 */
public final class AccountManager_Factory implements Provider {
    public final Provider<AccountApi> accountApi;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<TileAppDelegate> tileAppDelegate;

    public AccountManager_Factory(Provider<TileAppDelegate> tileAppDelegate, Provider<AuthenticationDelegate> authenticationDelegate, Provider<AccountApi> accountApi, Provider<PersistenceDelegate> persistenceDelegate) {
        this.tileAppDelegate = tileAppDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.accountApi = accountApi;
        this.persistenceDelegate = persistenceDelegate;
    }

    @Override
    public Object get() {
        // Every get() call resolves all four dependencies and returns a new AccountManager. No
        // instance is reused here.
        return new AccountManager(this.tileAppDelegate.get(), this.authenticationDelegate.get(), this.accountApi.get(), this.persistenceDelegate.get());
    }
}
