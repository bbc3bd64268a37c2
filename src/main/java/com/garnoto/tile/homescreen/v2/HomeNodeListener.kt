/*
 * Declares the callbacks through which home cards report user actions. Each callback receives the
 * HomeNodeViewState of the card acted on, so an implementation can tell which node was used.
 */
package com.garnoto.tile.homescreen.v2

interface HomeNodeListener {

    fun onNodeClicked(node: HomeNodeViewState)
    fun onNodeLongClicked(node: HomeNodeViewState)

    fun onNodeSettingsClicked(node: HomeNodeViewState)
    fun onNodeFindClicked(node: HomeNodeViewState)
    fun onNodeMenuClicked(node: HomeNodeViewState)
    fun onNodeReplaceClicked(node: HomeNodeViewState)
    fun onNodeRetileClicked(node: HomeNodeViewState)

    fun onNodeDismissed(node: HomeNodeViewState)

    fun onNodeBannerClicked(node: HomeNodeViewState)
    fun onNodeStatusClicked(node: HomeNodeViewState)
    fun onNodeMapClicked(node: HomeNodeViewState)
}
