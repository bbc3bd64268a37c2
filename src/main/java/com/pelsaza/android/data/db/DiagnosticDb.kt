/*
 * Contract for timestamped diagnostics per tile. Records carry an upload flag, uploads are marked
 * afterwards, and an Observable maps each tile id to its latest timestamp.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Diagnostic
import io.reactivex.Observable

interface DiagnosticDb {
    fun getDiagnosticsToUpload(): List<Diagnostic>

    fun hasDiagnosticSinceTs(tileId: String, timestamp: Long): Boolean

    fun record(tileId: String, timestamp: Long, data: String, shouldUpload: Boolean)

    fun recordDiagnosticsUploaded(diagnostics: List<Diagnostic>)

    fun clearAll()

    fun getLatestDiagnosticTsObservable(): Observable<Map<String, Long>>

    fun clearUploadedDiagnosticsBeforeTs(timestamp: Long)
}
