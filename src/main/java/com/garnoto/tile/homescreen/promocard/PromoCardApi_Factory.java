/*
 * Dependency-injection provider that builds a new PromoCardApi on each get, reading every
 * dependency from its provider at call time. newInstance takes the view logger as Object and casts
 * it, so it accepts an untyped value from the caller.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class PromoCardApi_Factory implements Provider {
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<LirFeatureManager> lirFeatureManagerProvider;
    private final Provider<TileClock> clockProvider;
    /**
     * Its value is handed to newInstance as Object and cast there.
     */
    private final Provider<PromoViewLogger> viewLoggerProvider;
    private final Provider<PromoCardValidator> validatorProvider;

    public PromoCardApi_Factory(Provider<ApiHelper> apiHelperProvider, Provider<PersistenceDelegate> persistenceDelegateProvider,
                                Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<TileClock> clockProvider,
                                Provider<PromoViewLogger> viewLoggerProvider, Provider<PromoCardValidator> validatorProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.lirFeatureManagerProvider = lirFeatureManagerProvider;
        this.clockProvider = clockProvider;
        this.viewLoggerProvider = viewLoggerProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public PromoCardApi get() {
        // Arguments follow the PromoCardApi constructor's order: api helper, persistence delegate,
        // feature manager, clock, view logger, validator.
        return newInstance(apiHelperProvider.get(), persistenceDelegateProvider.get(), lirFeatureManagerProvider.get(),
                clockProvider.get(), viewLoggerProvider.get(), validatorProvider.get());
    }

    public static PromoCardApi newInstance(ApiHelper api, PersistenceDelegate persistenceDelegate, LirFeatureManager lirFeatureManager,
                                                           TileClock clock, Object viewLogger, PromoCardValidator validator) {
        // A view logger that is not a PromoViewLogger throws ClassCastException at this cast.
        return new PromoCardApi(api, persistenceDelegate, lirFeatureManager, clock, (PromoViewLogger) viewLogger, validator);
    }
}
