/*
 * Screen operations for the what-happened step, adding loading, completion and error display.
 */
package com.garnoto.tile.lir

interface LirWhatHappenedView : LirErrorView {
    fun showFormCompleted()
    fun showSubmitSuccess()
    fun hideLoading()
    fun showLoading()

    fun showError(message: Int, view: ErrorVew?)
}
