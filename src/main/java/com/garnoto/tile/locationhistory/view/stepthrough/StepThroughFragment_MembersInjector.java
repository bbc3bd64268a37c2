/*
 * Dagger members injector that fills StepThroughFragment's presenter field from a provider,
 * fetching a value from it on each injectMembers call.
 */
package com.garnoto.tile.locationhistory.view.stepthrough;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StepThroughFragment_MembersInjector implements MembersInjector<StepThroughFragment> {
    private final Provider<StepThroughPresenter> stepThroughPresenterProvider;

    public StepThroughFragment_MembersInjector(Provider<StepThroughPresenter> stepThroughPresenterProvider) {
        this.stepThroughPresenterProvider = stepThroughPresenterProvider;
    }

    @Override
    public void injectMembers(StepThroughFragment instance) {
        injectPresenter(instance, stepThroughPresenterProvider.get());
    }

    /**
     * This method is static, so it can be used without an injector instance; it overwrites any
     * presenter already assigned.
     */
    public static void injectPresenter(StepThroughFragment stepThroughFragment, StepThroughPresenter stepThroughPresenter) {
        stepThroughFragment.presenter = stepThroughPresenter;
    }
}
