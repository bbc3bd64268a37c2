/*
 * View contract for a reimburse-me screen: tile name, progress, coverage details, availability and
 * active state, on top of LirErrorView.
 */
package com.garnoto.tile.lir

interface LirReimburseMeView : LirErrorView {
    fun showTileName(tileName: String)
    fun showCoverageUnavailable()
    fun showProgress()
    fun hideProgress()
    fun showCoverageInfo(coverageInfo: LirCoverageInfo)
    fun showActiveStatus(active: Boolean)
}
