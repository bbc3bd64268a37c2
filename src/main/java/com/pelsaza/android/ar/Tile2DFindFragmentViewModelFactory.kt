/*
 * Builds the fragment's view model, taking the injected test provider when navigation is enabled
 * and otherwise the factory with nodeId and config; modelClass is never consulted.
 */
package com.pelsaza.android.ar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class Tile2DFindFragmentViewModelFactory(
    private val fragment: Tile2DFindFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (fragment.tileArFeatures.isNavigationEnabled()) {
            fragment.testFindViewModelProvider.get()
        } else {
            fragment.viewModelFactory.create(fragment.nodeId, config)
        } as T
}
