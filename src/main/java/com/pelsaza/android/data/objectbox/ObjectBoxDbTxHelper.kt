/*
 * Implements DbTxHelper by handing each block to the lazily obtained BoxStore, which runs it in a
 * write or read-only ObjectBox transaction.
 */
package com.pelsaza.android.data.objectbox

import com.pelsaza.android.data.db.DbTxHelper
import dagger.Lazy
import io.objectbox.BoxStore

class ObjectBoxDbTxHelper(private val boxStoreLazy: Lazy<BoxStore>) : DbTxHelper {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    override fun runInTx(runnable: () -> Unit) {
        boxStore.runInTx(runnable)
    }

    override fun runInReadTx(runnable: () -> Unit) {
        boxStore.runInReadTx(runnable)
    }
}
