/*
 * Four states of a node card's find button, each mapped onto views by
 * BaseNodeViewHolder.updateFindButton.
 */
package com.garnoto.tile.homescreen.v2

enum class FindButtonViewState {
    FIND,
    WAITING,
    DONE,
    HIDDEN
}
