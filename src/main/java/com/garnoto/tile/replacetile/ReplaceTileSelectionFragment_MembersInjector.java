package com.garnoto.tile.replacetile;

import dagger.MembersInjector;

/**
 * The fragment receives its presenter by field assignment, not through its constructor.
 */
public final class ReplaceTileSelectionFragment_MembersInjector implements MembersInjector<ReplaceTileSelectionFragment> {
    public static void injectReplaceTileSelectionPresenter(ReplaceTileSelectionFragment instance, ReplaceTileSelectionPresenter replaceTileSelectionPresenter) {
        instance.replaceTileSelectionPresenter = replaceTileSelectionPresenter;
    }
}
