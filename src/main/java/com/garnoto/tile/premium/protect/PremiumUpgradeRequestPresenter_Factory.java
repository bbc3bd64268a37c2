/*
 * Builds a new PremiumUpgradeRequestPresenter on each get call from two stored providers, and
 * resolves each provider only when get runs.
 */
package com.garnoto.tile.premium.protect;

import com.garnoto.tile.feedback.FeedbackDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class PremiumUpgradeRequestPresenter_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<FeedbackDelegate> feedbackDelegateProvider;

    public PremiumUpgradeRequestPresenter_Factory(Provider<AuthenticationDelegate> provider, Provider<FeedbackDelegate> provider2) {
        this.authenticationDelegateProvider = provider;
        this.feedbackDelegateProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The authentication delegate is fetched and passed before the feedback delegate, each
        // from its own provider.
        return new PremiumUpgradeRequestPresenter(this.authenticationDelegateProvider.get(), this.feedbackDelegateProvider.get());
    }
}
