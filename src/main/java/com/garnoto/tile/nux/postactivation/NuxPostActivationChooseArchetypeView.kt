package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView

/**
 * Post-activation screen on which the user picks what the new Tile is attached to.
 */
interface NuxPostActivationChooseArchetypeView : BaseMvpView {
    fun showArchetypes(archetypes: Map<NuxPostActivationArchetype, NuxPostActivationOption>)
    fun showProgress()
    fun onArchetypeSelected(tileUuid: String, archetypeCode: String, displayName: String)
}
