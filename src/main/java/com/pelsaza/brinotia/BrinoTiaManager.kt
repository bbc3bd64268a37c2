/*
 * Declares the scan session lifecycle (start, stop, report generation and feature end) plus a
 * subject carrying session state.
 */
package com.pelsaza.brinotia

import com.pelsaza.brinotia.models.BrinoTiaState
import com.pelsaza.brinotia.report.ScanAndSecureResult
import io.reactivex.Single
import io.reactivex.subjects.Subject

interface BrinoTiaManager {
  fun getStateSubject(): Subject<BrinoTiaState>
  fun startSession()
  fun stopScanSession()
  fun generateScanReport(): Single<ScanAndSecureResult>
  fun endFeature()
}
