/*
 * Contract through which a list-item presenter shows or hides its tip.
 */
package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;

public interface TileListItemView extends BaseMvpView {

    void showTip();

    void hideTip();

}
