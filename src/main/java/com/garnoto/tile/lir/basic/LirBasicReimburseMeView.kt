/*
 * Screen operations that the reimburse-me presenter calls from main-thread results, plus error
 * display inherited from LirErrorView.
 */
package com.garnoto.tile.lir.basic

import com.garnoto.tile.lir.LirErrorView

interface LirBasicReimburseMeView : LirErrorView {

    fun setProtectToggle(on: Boolean)

    fun showProgress()

    fun hideProgress()

    fun showCoverageStartDate(date: String)

    fun showEligibleDate(date: String)
}
