/*
 * Dagger members injector that fills RingingStateMachine's featureManager field from a provider,
 * asking the provider again on every injection.
 */
package com.garnoto.tile.machines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingingStateMachine_MembersInjector implements MembersInjector<RingingStateMachine> {
    private final Provider<RingingStateMachineFeatureManager> featureManagerProvider;

    public static MembersInjector<RingingStateMachine> create(Provider<RingingStateMachineFeatureManager> provider) {
        return new RingingStateMachine_MembersInjector(provider);
    }

    public RingingStateMachine_MembersInjector(Provider<RingingStateMachineFeatureManager> provider) {
        this.featureManagerProvider = provider;
    }

    @Override
    public void injectMembers(RingingStateMachine ringingStateMachine) {
        // A null target throws NullPointerException instead of being skipped. The assignment
        // compiles because featureManager is protected and this class shares its package.
        if (ringingStateMachine != null) {
            ringingStateMachine.featureManager = this.featureManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
