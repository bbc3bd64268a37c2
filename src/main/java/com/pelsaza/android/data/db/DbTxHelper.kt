package com.pelsaza.android.data.db

/**
 * Runs a block in one database transaction.
 */
interface DbTxHelper {
    fun runInTx(runnable: () -> Unit)

    fun runInReadTx(runnable: () -> Unit)
}
