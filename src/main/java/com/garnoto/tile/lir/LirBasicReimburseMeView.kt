/*
 * Screen calls the reimbursement presenter uses, plus error display from LirErrorView.
 */
package com.garnoto.tile.lir

interface LirBasicReimburseMeView : LirErrorView {
    fun setProtectStatusOn(isOn: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun showCoverageStartDate(date: String)
}
