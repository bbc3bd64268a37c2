/*
 * Callbacks that let a presenter show or hide a tip.
 */
package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;

public interface TileDetailView extends BaseMvpView {

    void showTip();

    void hideTip();
}
