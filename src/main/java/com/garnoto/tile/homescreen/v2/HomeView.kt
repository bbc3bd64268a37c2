package com.garnoto.tile.homescreen.v2

/**
 * What HomePresenter asks of the home screen. Node ids are those of the clicked rows.
 */
interface HomeView {
    fun onNodeCountChanged(count: Int)
    fun showLirRestoreCoverage(lirRestoreCoverageDialogType: LirRestoreCoverageDialogType)
    fun showNodeOptions(nodeId: String)
    fun openReplaceTile(nodeId: String)
    fun turnOffNotifyWhenFound(nodeId: String)
    fun setNodeMaximized(nodeId: String, maximized: Boolean)
    fun showLirAttentionBox(nodeId: String)
    fun showRetileDialog(nodeId: String)
    fun showMissingEarbud(nodeId: String, productCodeToActivate: String)
    fun openAddTile()
}
