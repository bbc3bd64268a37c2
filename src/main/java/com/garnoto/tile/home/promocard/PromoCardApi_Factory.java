/*
 * Builds PromoCardApi instances for Dagger. Each get() pulls one value from every provider, passes
 * them to the constructor and then runs the members injector over the new object before returning
 * it. The providers are held rather than their values, so every get() call produces a fresh
 * PromoCardApi and asks each provider again.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromoCardApi_Factory implements Factory<PromoCardApi>
{
    /**
     * Runs after the constructor through MembersInjectors.injectMembers, which hands back the same
     * instance it injected.
     */
    private final MembersInjector<PromoCardApi> membersInjector;
    private final Provider<PromoCardApiService> promoCardApiServiceProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    /**
     * Unlike the other fields, this name lacks the Provider suffix; it still holds a
     * Provider<DateProvider>, not a DateProvider.
     */
    private final Provider<DateProvider> dateProvider;
    private final Provider<PromoViewLogger> promoViewLoggerProvider;
    private final Provider<PromoCardValidator> promoCardValidatorProvider;

    public PromoCardApi_Factory(MembersInjector<PromoCardApi> membersInjector, Provider<PromoCardApiService> promoCardApiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<DateProvider> dateProvider, Provider<PromoViewLogger> promoViewLoggerProvider, Provider<PromoCardValidator> promoCardValidatorProvider) {
        this.membersInjector = membersInjector;
        this.promoCardApiServiceProvider = promoCardApiServiceProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.networkDelegateProvider = networkDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.dateProvider = dateProvider;
        this.promoViewLoggerProvider = promoViewLoggerProvider;
        this.promoCardValidatorProvider = promoCardValidatorProvider;
    }

    @Override
    public PromoCardApi get() {
        // Argument order mirrors the PromoCardApi constructor: service, authentication, network,
        // persistence, date, logger, then validator.
        return MembersInjectors.injectMembers(membersInjector, new PromoCardApi(promoCardApiServiceProvider.get(), authenticationDelegateProvider.get(), networkDelegateProvider.get(), persistenceDelegateProvider.get(), dateProvider.get(), promoViewLoggerProvider.get(), promoCardValidatorProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, taking the same eight arguments in the
     * same order.
     */
    public static Factory<PromoCardApi> create(MembersInjector<PromoCardApi> membersInjector, Provider<PromoCardApiService> promoCardApiServiceProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<DateProvider> dateProvider, Provider<PromoViewLogger> promoViewLoggerProvider, Provider<PromoCardValidator> promoCardValidatorProvider) {
        return new PromoCardApi_Factory(membersInjector, promoCardApiServiceProvider, authenticationDelegateProvider, networkDelegateProvider, persistenceDelegateProvider, dateProvider, promoViewLoggerProvider, promoCardValidatorProvider);
    }
}
