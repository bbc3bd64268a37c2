package app.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.CameraX
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import bo.app.m1_2
import billing.rx.CancellableAction
import com.android.billingclient.api.BillingClient
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.community.info.CommunityCardAdapter
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.disassociation.DisassociationSession
import com.garnoto.tile.fragments.SettingsFragment
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.searchaddress.listeners.SearchItem
import com.garnoto.tile.searchaddress.visitor.LatLngVisitor
import com.garnoto.tile.utils.Listener
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.billing.StartConnectionStateListener
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContentData
import com.pelsaza.android.data.table.NotificationContentData
import com.pelsaza.core.ble.trigger.TileTriggerStateMachine
import io.objectbox.query.QueryFilter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

// Shared callback implementation; kind selects the behaviour for the wrapped target.
class MultiCallbackAdapter(val target: Any?, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any>,
    InputConnectionCompat.OnCommitContentListener,
    OnCompleteListener<Any?>, IBrazeEndpointProvider, ICardListener, LoginClient.OnCompletedListener,
    SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, GoogleMap.OnCameraMoveListener,
    CustomizableSongDownloadDelegate.SongDownloadCompleteListener, SingleOnSubscribe<Any?>, Listener,
    CommunityCardAdapter.CommunityCardListener, ObservableOnSubscribe<Any?>,
    TileTriggerStateMachine.Listener, QueryFilter<Any?>, ActivityResultCallback<Any?>,
    ComponentFactory<Any?>,
    Consumer<Any?> {

    /**
     * Kinds 11 and 13 return the store's result. Kind 12 and any other kind run only for side
     * effects and return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            11 -> (target as EventStore).j()
            12 -> {
                (target as Uploader).i.a()
                null
            }
            13 -> (target as ClientHealthMetricsStore).c()
            else -> {
                (target as WorkInitializer).run {
                    // c.a is called once per context from b.s(); an empty result makes no call.
                    for (transportContext in b.s()) {
                        c.a(transportContext, 1)
                    }
                }
                null
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                (target as DisassociationManager).run {
                    // A session is dropped only when its device is missing or not connected. In
                    // that case its listener hears success once and is then cleared.
                    for (session: DisassociationSession in disassociationSessions.values) {
                        // Locking the session makes the device check and listener call one step
                        // relative to other code synchronized on the same session. The map removal
                        // runs outside the lock.
                        val remove = synchronized(session) {
                            val device = session.tileDeviceDb.getTileDevice(null, session.tileUuid)
                            if (device != null && device.connected) {
                                false
                            } else {
                                session.disassociationListener?.get()?.onDisassociationSuccess()
                                session.disassociationListener?.clear()
                                true
                            }
                        }
                        if (remove) {
                            disassociationSessions.remove(session.tileUuid)
                        }
                    }
                }
            }
            1 -> {
                (target as SettingsFragment).run {
                    onSubscriptionUpdated()
                }
            }
            else -> {
                (target as LirRegistrationTileCardPresenter).run {
                    // Casting o throws if it is not a Map. An empty map hides the card and
                    // notifies cardListener; any non-empty map shows it.
                    val statuses = o as Map<*, *>
                    tileProtectStatuses = statuses
                    isCardShown = statuses.size > 0
                    if (!isCardShown) {
                        cardListener?.onCardAction()
                    }
                }
            }
        }
    }

    override fun apply(t: Any?): Any {
        val context = target as Context
        // The CameraX instance is stored on ProcessCameraProvider.f, which is then returned. The
        // result of ContextUtil.a is not used.
        return ProcessCameraProvider.f.apply {
            e = t as CameraX
            ContextUtil.a(context)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {

            0 -> {
                (target as Function1<Any?, Any?>).run {
                    invoke(result as ActivityResult)
                }
            }
            1 -> {
                (target as SignedInBaseActivity).run {
                    val resultCode = (result as ActivityResult).resultCode
                    // Result code 101 is accepted alongside RESULT_OK; either one opens the
                    // welcome-to-premium screen.
                    if (resultCode == 101 || resultCode == Activity.RESULT_OK) {
                        PurchaseActivity.startWelcomeToPremium(this)
                    }
                }
            }
            else -> {
                (target as SettingsFragment).run {
                    // The result content is ignored. Every result refreshes LIR settings with the
                    // current "support_lir_v2" flag.
                    settingsPresenter.refreshLirSettings(fUri, sourceList, featureManager.isFeatureEnabled("support_lir_v2"))
                }
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // Kinds 0 and 1 return the wrapped object itself as the component and ignore the
            // container.
            0, 1 -> {
                 target
            }
            else -> {
                CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        (target as CrashlyticsNativeComponentDeferredProxy).run {
            Logger.a.b("Crashlytics native component now available.", null)
            // The cast is nullable, so a provider returning null sets b to null instead of
            // throwing.
            b.set(provider.get() as CrashlyticsNativeComponent?)
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        (target as BillingClientWrapper).run {
            Timber.i("startConnection")
            // Each subscription builds its own BillingClient. That client is given both to the
            // connection listener and to the CancellableAction registered through c.
            val builder = BillingClient.newBuilder(context)
            builder.enablePendingPurchases()
            builder.setListener(purchasesUpdatedListener)
            val retBillingClient = builder.build()
            retBillingClient.startConnection(
                StartConnectionStateListener(
                    emitter,
                    retBillingClient
                )
            )
            emitter.setCancellable(
                CancellableAction(
                    retBillingClient,
                    3
                )
            )
        }
    }

    /**
     * Each kind stores the completer on its target. The returned string becomes the future's debug
     * tag in CallbackToFutureAdapter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (kind) {
            0 -> {
                (target as WaitForRepeatingRequestStart).run {
                    d = completer
                    "WaitForRepeatingRequestStart[$target]"
                }
            }
            1 -> {
                (target as DeferrableSurface).run {
                    // The completer is written under lock a, so readers holding the same lock see
                    // it.
                    synchronized(a) { d = completer }
                    return "DeferrableSurface-termination($target)"
                }
            }
            2 -> {
                (target as ListenableFuture<Any?>).run {
                    // The wrapped future's outcome is forwarded to the completer on
                    // CameraXExecutors.a().
                    Futures.i(
                        false,
                        this,
                        completer, CameraXExecutors.a()
                    )
                    return "nonCancellationPropagating[$target]"
                }
            }
            else -> {
                (target as YuvToJpegProcessor).run {
                    // The completer is written under lock b, the same way as for
                    // DeferrableSurface.
                    synchronized(b) {
                        i = completer
                        "YuvToJpegProcessor-close"
                    }
                }
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        (target as FirebaseTokenProvider).run {
            firebaseMessaging
                .getToken()
                .addOnCompleteListener(MultiCallbackAdapter(emitter, 23));
        }
    }

    override fun getApiEndpoint(baseUrl: Uri): Uri {
        return Braze.a(baseUrl, target as String?)
    }

    override fun i() {
        BaseFeedCardView.b(target as BaseFeedCardView)
    }

    override fun keep(o: Any?): Boolean {
        // Returns true only when the stored row matches target's location, so the query keeps just
        // those rows.
        return ObjectBoxNotificationContentDataDb.matchesLocation(target as NotificationContentData?, o as ObjectBoxNotificationContentData?)
    }

    override fun onCameraMove() {
        (target as HistoryMapFragment).run {
            Timber.d("OnCameraMove")
            clusterManager?.a()
        }
    }


    override fun onComplete(task: Task<Any?>) {
        when(kind){
            7 -> {
                m1_2.b(target as m1_2, task)
            }
            23 -> {
                (target as SingleEmitter<Any?>).run{
                    // On success the token is emitted. On failure the error is logged and emitted
                    // with the task's localized message, which reads "null" when the task has no
                    // exception.
                    if (task.isSuccessful) {
                        onSuccess(task.result);
                    } else {
                        val err = "Failure to retrieve Firebase Token: ${task.exception?.localizedMessage}";
                        Timber.e(err)
                        onError(Exception(err));
                    }
                }
            }
            else -> {
                (target as LatLngVisitor).run {
                    // A failed place fetch is ignored, and the listener gets no call.
                    if (task.isSuccessful) {
                        val response = task.result as FetchPlaceResponse
                        val place = response.getPlace()
                        val item = SearchItem(place.getName(), place.getLatLng())
                        listener.onItemReady(item)
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when(kind){
            16 -> {
                (target as SessionReportingCoordinator).run{
                    // Returns true only when the report was enqueued. A failed file delete is
                    // logged but still counts as success.
                    if (task.isSuccessful) {
                        val report = task.result as CrashlyticsReportWithSessionId
                        Logger.a.b("Crashlytics report successfully enqueued to DataTransport: ${report.c()}", null)
                        val reportFile: File = report.b()
                        val deleted = reportFile.delete()
                        if (deleted) {
                            Logger.a.b("Deleted report file: ${reportFile.path}", null)
                        } else {
                            Logger.a.f("Crashlytics could not delete report file: ${reportFile.path}", null)
                        }
                        return true
                    }
                    Logger.a.f("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }
            else -> {
                (target as CountDownLatch).run {
                    // Any kind other than 16 just releases the latch once per task, whatever the
                    // outcome, and returns null.
                    countDown()
                }
                null
            }
        }
    }

    override fun then(task: Any?): Task<Any?> {
        return when (kind) {
            18 -> {
                (target as ConfigFetchHandler.FetchResponse).run {
                    // Kind 18 ignores its input and returns the FetchResponse in an already
                    // completed Task.
                    return Tasks.forResult(target);
                }
            }
            else -> {
                (target as HttpURLConnection).run {
                    // The header must be set before the connection connects; HttpURLConnection
                    // throws IllegalStateException if it is set afterwards.
                    setRequestProperty(
                        "X-Goog-Firebase-Installations-Auth",
                        (task as InstallationTokenResult).token
                    )
                    return Tasks.forResult(null)
                }
            }
        }
    }
}
