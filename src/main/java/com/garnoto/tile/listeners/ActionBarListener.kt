/*
 * Callbacks for DynamicActionBarView attach, detach, click and update events, for the right button
 * image and for search text. Every method has an empty default body, so implementers override only
 * the events they need.
 */
package com.garnoto.tile.listeners

import android.widget.ImageView
import com.garnoto.tile.views.DynamicActionBarView

interface ActionBarListener {

    fun onActionBarViewAttached(actionBarView: DynamicActionBarView) {}

    fun onRightButtonImageReady(rightButtonImage: ImageView) {}

    fun onActionBarDetached(actionBarView: DynamicActionBarView) {}

    fun onActionBarClicked(actionBar: DynamicActionBarView) {}

    fun onActionBarUpdated(actionBarView: DynamicActionBarView) {}

    fun onSearchTextChanged(searchText: String) {}
}
