/*
 * Runs a scan session through a BrinoTiaWorker and forwards the worker's states into a shared
 * subject. generateScanReport only works after startSession has created a worker, and it consumes
 * that worker. The active flag is set on start and cleared only by a timer that endFeature
 * schedules, so it stays true for a while after the scan ends.
 */
package com.pelsaza.brinotia

import com.pelsaza.brinotia.models.BrinoTiaState
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.report.ScanAndSecureResult
import com.pelsaza.brinotia.worker.BrinoTiaWorker
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BrinoTiaManagerImpl(
    private val brinoTiaWorkerProvider: BrinoTiaWorkerProvider,
    private val brinoTiaReportGenerator: BrinoTiaReportGenerator,
    private val scanSecureFeatures: BrinoTiaFeatures
) : BrinoTiaManager, BrinoTiaFeatureStatusProvider {

  /**
   * Serialized so concurrent onNext calls are delivered one at a time; as a PublishSubject it
   * gives late subscribers no earlier states.
   */
  private val brinoTiaStateSubject by lazy {
    PublishSubject.create<BrinoTiaState>().toSerialized()
  }
  private val disposables = CompositeDisposable()
  private var scanWorker: BrinoTiaWorker? = null
  /**
   * Volatile because the reset timer writes it on a Schedulers.single() thread while callers may
   * read it on others.
   */
  @Volatile
  private var featureActive = false
  private var featureResetObserver: Disposable? = null

  override fun getStateSubject(): Subject<BrinoTiaState> = brinoTiaStateSubject

  override fun stopScanSession() {
    Timber.d("stop scan session")
    // Only unsubscribes; scanWorker stays set, so a report can still be generated afterwards.
    disposables.clear()
  }

  override fun generateScanReport(): Single<ScanAndSecureResult> {
    val scanResult = scanWorker?.results
    return if (scanResult != null) {
      // Clearing the worker makes the report one-shot; a second call errors until startSession
      // runs again.
      scanWorker = null
      brinoTiaReportGenerator.generateReport(scanResult)
    } else {
      Single.error(Throwable("No active worker"))
    }
  }

  override fun isFeatureActive() = featureActive

  override fun startSession() {
    Timber.d("Start scan feature for ${scanSecureFeatures.sessionDuration} seconds")
    disposables.clear()
    scanWorker = BrinoTiaWorker(
        provider = brinoTiaWorkerProvider.provider,
        locationState = brinoTiaWorkerProvider.locationState,
        tagDetector = brinoTiaWorkerProvider.detector
    )
    val subscription = scanWorker?.createSession()?.subscribe(brinoTiaStateSubject::onNext)
    subscription?.let {
      disposables.add(it)
    }

    featureActive = true
    // Cancels any reset pending from an earlier endFeature so its timer cannot mark this new
    // session inactive.
    featureResetObserver?.dispose()
    featureResetObserver = null
  }

  override fun endFeature() {
    Timber.d("End feature, extend feature status for ${scanSecureFeatures.featureStatusDuration} seconds")
    // keep the feature status active for the extension period before resetting it
    featureResetObserver?.dispose()
    featureResetObserver = Single.timer(
            scanSecureFeatures.featureStatusDuration, TimeUnit.SECONDS, Schedulers.single())
        .subscribeBy { _ ->
          Timber.d("resetting featureStatus")
          featureActive = false
        }
  }
}
