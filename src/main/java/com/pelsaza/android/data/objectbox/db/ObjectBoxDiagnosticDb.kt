/*
 * Stores per-tile diagnostic records in an ObjectBox box and answers queries about them: which
 * records still need uploading, whether a tile has one after a given time, and a stream of each
 * tile's latest timestamp. The BoxStore is fetched through Dagger's Lazy and the box is created on
 * first use. Uploads are marked by matching tile id plus timestamp.
 */
package com.pelsaza.android.data.objectbox.db

import android.content.Context
import androidx.annotation.Keep
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxDiagnostic
import com.pelsaza.android.data.objectbox.table.ObjectBoxDiagnostic_
import com.pelsaza.android.data.table.Diagnostic
import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import kotlin.math.max

/**
 * DiagnosticDb implementation backed by ObjectBox
 */
@Keep
class ObjectBoxDiagnosticDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    val context: Context
) : DiagnosticDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()
    private val box: Box<ObjectBoxDiagnostic> by lazy { boxStore.boxFor() }

    override fun getDiagnosticsToUpload(): List<Diagnostic> {
        return box.query {
            equal(ObjectBoxDiagnostic_.uploadedAlready, false)
            // Records with empty data are left out even if they are not yet uploaded.
            notEqual(ObjectBoxDiagnostic_.diagnosticData, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.find()
    }

    override fun hasDiagnosticSinceTs(tileId: String, timestamp: Long): Boolean {
        return box.query {
            equal(ObjectBoxDiagnostic_.tileUuid, tileId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            // The comparison is strict, so a record exactly at the timestamp does not count.
            greater(ObjectBoxDiagnostic_.diagnosticTimestamp, timestamp)
        }.findFirst() != null
    }

    override fun record(tileId: String, timestamp: Long, data: String, shouldUpload: Boolean) {
        // The stored flag is the inverse of shouldUpload, so a record saved with shouldUpload
        // false starts as uploaded and can be pruned right away.
        box.put(ObjectBoxDiagnostic(tileId, timestamp, data, !shouldUpload))
    }

    override fun recordDiagnosticsUploaded(diagnostics: List<Diagnostic>) {
        // All lookups and puts run in one transaction.
        boxStore.callInTx {
            diagnostics.forEach { diagnostic ->
                val query = box.query {
                    equal(ObjectBoxDiagnostic_.tileUuid, diagnostic.tileUuid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    equal(ObjectBoxDiagnostic_.diagnosticTimestamp, diagnostic.diagnosticTimestamp)
                }
                // If no record matches, it is skipped, and a record already marked uploaded is not
                // written again.
                query.findFirst()?.let {
                    if (!it.uploadedAlready) {
                        it.uploadedAlready = true
                        box.put(it)
                    }
                }
            }
        }
    }

    override fun clearAll() {
        box.removeAll()
    }

    // Latest diagnostic timestamp per tile, re-emitted whenever the box changes
    @Suppress("UNCHECKED_CAST")
    private val latestDiagnosticTsObservable: Observable<Map<String, Long>> = Observable.defer {
        // Defer builds the query at subscription time, so constructing this class does not open
        // the store.
        RxQuery.observable(box.query().build())
    }
        .map { entries: List<ObjectBoxDiagnostic> ->
            val results = mutableMapOf<String, Long>()
            entries.forEach {
                // Example: entries (A,5), (A,9) and (B,3) give {A=9, B=3}.
                results[it.tileUuid] = max(results[it.tileUuid] ?: 0L,
                    it.diagnosticTimestamp)
            }
            results
        }
        .distinctUntilChanged()
        .cast(Map::class.java) as Observable<Map<String, Long>>

    override fun getLatestDiagnosticTsObservable(): Observable<Map<String, Long>> = latestDiagnosticTsObservable

    override fun clearUploadedDiagnosticsBeforeTs(timestamp: Long) {
        box.query {
            equal(ObjectBoxDiagnostic_.uploadedAlready, true)
            // Strictly less, so uploaded records at exactly the timestamp are kept.
            less(ObjectBoxDiagnostic_.diagnosticTimestamp, timestamp)
        }.remove()
    }
}
