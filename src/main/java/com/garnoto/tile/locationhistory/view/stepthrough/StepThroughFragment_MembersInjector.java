package com.garnoto.tile.locationhistory.view.stepthrough;

import dagger.MembersInjector;

public final class StepThroughFragment_MembersInjector implements MembersInjector<StepThroughFragment> {
    /**
     * Assigns the presenter directly to the fragment's field.
     */
    public static void injectPresenter(StepThroughFragment stepThroughFragment, StepThroughPresenter stepThroughPresenter) {
        stepThroughFragment.presenter = stepThroughPresenter;
    }
}
