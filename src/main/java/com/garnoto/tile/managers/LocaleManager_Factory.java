/*
 * Creates a LocaleManager from the account delegate, locale change listeners, persistence and
 * authentication, resolving all four providers on every get().
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.listeners.LocaleChangeListeners;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class LocaleManager_Factory implements Provider {
    public final Provider<AccountDelegate> accountDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<LocaleChangeListeners> localeChangeListeners;
    public final Provider<PersistenceDelegate> persistenceDelegate;

    public LocaleManager_Factory(Provider<AccountDelegate> accountDelegate, Provider<LocaleChangeListeners> localeChangeListeners, Provider<PersistenceDelegate> persistenceDelegate, Provider<AuthenticationDelegate> authenticationDelegate) {
        this.accountDelegate = accountDelegate;
        this.localeChangeListeners = localeChangeListeners;
        this.persistenceDelegate = persistenceDelegate;
        this.authenticationDelegate = authenticationDelegate;
    }

    @Override
    public Object get() {
        // The arguments follow this factory's constructor order, with authenticationDelegate last
        // even though its field is declared second. LocaleManager's constructor binds them by
        // position.
        return new LocaleManager(this.accountDelegate.get(), this.localeChangeListeners.get(), this.persistenceDelegate.get(), this.authenticationDelegate.get());
    }
}
