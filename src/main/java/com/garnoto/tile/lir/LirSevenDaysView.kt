/*
 * View contract the countdown presenter drives: loading, submit state, days remaining.
 */
package com.garnoto.tile.lir

interface LirSevenDaysView : LirErrorView {
    fun showLoading()
    fun hideLoading()
    fun setSubmitEnabled(enabled: Boolean)
    fun showDaysRemaining(daysRemaining: Int)
    fun showCountdownScreen()
}
