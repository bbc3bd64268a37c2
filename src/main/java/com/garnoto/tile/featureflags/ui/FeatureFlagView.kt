/*
 * View contract for the presenter: it receives the full list of rows to display.
 */
package com.garnoto.tile.featureflags.ui

import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem
import com.garnoto.tile.presenters.BaseMvpView
import java.util.ArrayList

interface FeatureFlagView : BaseMvpView {
    fun setFeatureItems(data: ArrayList<FeatureItem>)
}
