/*
 * One-off effects: a log line to append, or a transition paired with the view state to show.
 */
package com.pelsaza.android.ar

sealed class Tile2DFindViewEffect {

    data class LogViewEffect(
        val appendLog: String
    ) : Tile2DFindViewEffect()

    data class TransitionViewEffect(
        val transitionEffect: TransitionEffect,
        val viewState: Tile2DFindViewState
    ) : Tile2DFindViewEffect()

}
