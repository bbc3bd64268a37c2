/*
 * Assembles a UserAppDataManager from seven injected providers: Context, UserAppDataApi,
 * JobManager, UserAppDataListeners, UserAppDataFactory, LogInLogOutListeners and
 * AuthenticationDelegate. The constructor only stores the providers, and nothing is resolved until
 * get(), which pulls each one once and passes the results on in a fixed order. Whether two
 * managers share the same listeners or API object depends on how those providers are scoped, not
 * on this factory.
 */
package com.garnoto.tile.userappdata;

import android.content.Context;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.garnoto.tile.userappdata.data.UserAppDataFactory;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.auth.LogInLogOutListeners;

import javax.inject.Provider;

/**
 * get() returns Object because the raw Provider interface is implemented, so callers cast the
 * result to UserAppDataManager.
 */
public final class UserAppDataManager_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<UserAppDataApi> userAppDataApiProvider;
    public final Provider<JobManager> jobManagerProvider;
    /**
     * Supplies the listener registry that is handed to the manager as its fourth argument.
     */
    public final Provider<UserAppDataListeners> userAppDataListenersProvider;
    public final Provider<UserAppDataFactory> userAppDataFactoryProvider;
    public final Provider<LogInLogOutListeners> logInLogOutListenersProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    public UserAppDataManager_Factory(Provider<Context> contextProvider,
                                      Provider<UserAppDataApi> userAppDataApiProvider,
                                      Provider<JobManager> jobManagerProvider,
                                      Provider<UserAppDataListeners> userAppDataListenersProvider,
                                      Provider<UserAppDataFactory> userAppDataFactoryProvider,
                                      Provider<LogInLogOutListeners> logInLogOutListenersProvider,
                                      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
        this.contextProvider = contextProvider;
        this.userAppDataApiProvider = userAppDataApiProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.userAppDataListenersProvider = userAppDataListenersProvider;
        this.userAppDataFactoryProvider = userAppDataFactoryProvider;
        this.logInLogOutListenersProvider = logInLogOutListenersProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
    }

    @Override
    public Object get() {
        // Resolves the providers in constructor order, Context first and AuthenticationDelegate
        // last, and builds a new manager on every call; if any provider throws, the call ends
        // before the manager is constructed.
        return new UserAppDataManager(contextProvider.get(),
                userAppDataApiProvider.get(),
                jobManagerProvider.get(),
                userAppDataListenersProvider.get(),
                userAppDataFactoryProvider.get(),
                logInLogOutListenersProvider.get(),
                authenticationDelegateProvider.get());
    }
}
