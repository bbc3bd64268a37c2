/*
 * Assembles a NuxLogInEnterCredsPresenter from five injected providers: account and authentication
 * delegates, a Facebook manager, a node repository observer and a UI Handler. The constructor only
 * stores the providers. Only get() calls each one, in constructor order, and passes the results to
 * a new presenter.
 */
package com.garnoto.tile.nux.login;

import android.os.Handler;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.sociallogin.FacebookManager;
import com.garnoto.tile.tiles.truewireless.NodeRepositoryObserver;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class NuxLogInEnterCredsPresenter_Factory implements Provider {
    public final Provider<AccountDelegate> accountDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<FacebookManager> facebookManager;
    public final Provider<NodeRepositoryObserver> nodeRepositoryObserver;
    public final Provider<Handler> uiHandler;

    public NuxLogInEnterCredsPresenter_Factory(Provider<AccountDelegate> provider, Provider<AuthenticationDelegate> provider2, Provider<FacebookManager> provider3, Provider<NodeRepositoryObserver> provider4, Provider<Handler> provider5) {
        this.accountDelegate = provider;
        this.authenticationDelegate = provider2;
        this.facebookManager = provider3;
        this.nodeRepositoryObserver = provider4;
        this.uiHandler = provider5;
    }

    @Override
    public Object get() {
        // Resolution happens here, once per provider per call, with arguments evaluated left to
        // right. A provider that throws stops construction before the presenter exists, and the
        // providers after it are never called.
        return new NuxLogInEnterCredsPresenter(this.accountDelegate.get(), this.authenticationDelegate.get(), this.facebookManager.get(), this.nodeRepositoryObserver.get(), this.uiHandler.get());
    }
}
