/*
 * Creates PromotingTileComparator instances for injection. Each get() takes a persistence delegate
 * from its provider, constructs the comparator, and runs the members injector on it before
 * returning.
 */
package com.garnoto.tile.comparators;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotingTileComparator_Factory implements Factory<PromotingTileComparator> {

    private final MembersInjector<PromotingTileComparator> membersInjector;

    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    public PromotingTileComparator_Factory(MembersInjector<PromotingTileComparator> membersInjector, Provider<PersistenceDelegate> persistenceDelegateProvider) {
        this.membersInjector = membersInjector;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
    }

    @Override
    public PromotingTileComparator get() {
        // The constructor is package-private, so this factory in the same package builds the
        // comparator; members injection runs only after the delegate is set.
        PromotingTileComparator instance = new PromotingTileComparator(persistenceDelegateProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PromotingTileComparator> create(MembersInjector<PromotingTileComparator> membersInjector, Provider<PersistenceDelegate> persistenceDelegateProvider) {
        return new PromotingTileComparator_Factory(membersInjector, persistenceDelegateProvider);
    }
}
