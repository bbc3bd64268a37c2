/*
 * Gives a ReplaceTileSelectionFragment its presenter: injectMembers asks the single provider for a
 * value, and the static setter stores it in the fragment.
 */
package com.garnoto.tile.replacetile;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ReplaceTileSelectionFragment_MembersInjector implements MembersInjector<ReplaceTileSelectionFragment> {
    private final Provider<ReplaceTileSelectionPresenter> replaceTileSelectionPresenterProvider;

    public ReplaceTileSelectionFragment_MembersInjector(Provider<ReplaceTileSelectionPresenter> replaceTileSelectionPresenterProvider) {
        this.replaceTileSelectionPresenterProvider = replaceTileSelectionPresenterProvider;
    }

    /**
     * Returns a new injector around the given provider on every call.
     */
    public static MembersInjector<ReplaceTileSelectionFragment> create(Provider<ReplaceTileSelectionPresenter> replaceTileSelectionPresenterProvider) {
        return new ReplaceTileSelectionFragment_MembersInjector(replaceTileSelectionPresenterProvider);
    }

    /**
     * A provider failure leaves the presenter field untouched.
     */
    @Override
    public void injectMembers(ReplaceTileSelectionFragment instance) {
        injectReplaceTileSelectionPresenter(instance, replaceTileSelectionPresenterProvider.get());
    }

    /**
     * Writes to the field named presenter; a null from the provider is stored without a check.
     */
    public static void injectReplaceTileSelectionPresenter(ReplaceTileSelectionFragment instance, ReplaceTileSelectionPresenter replaceTileSelectionPresenter) {
        instance.presenter = replaceTileSelectionPresenter;
    }
}
