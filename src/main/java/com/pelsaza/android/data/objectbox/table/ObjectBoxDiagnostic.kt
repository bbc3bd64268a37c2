package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.Diagnostic
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * ObjectBox entity behind Diagnostic; uploadedAlready marks rows that need no upload.
 */
@Keep
@Entity
data class ObjectBoxDiagnostic(
    @Index
    override var tileUuid: String = "",
    override var diagnosticTimestamp: Long = 0,
    override var diagnosticData: String = "",
    var uploadedAlready: Boolean = false,
    @Id
    var id: Long = 0
) : Diagnostic
