package adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.room.tracking.SwitchRunnable
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.PlatformServiceClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.garnoto.tile.analytics.dcs.AnalyticsTransmitLogEventCompletion
import com.garnoto.tile.analytics.dcs.DcsUploadJobService
import com.garnoto.tile.async.Async
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.searchaddress.SearchAddressDataModelImpl
import com.garnoto.tile.searchaddress.SearchAddressListAdapter
import com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter
import com.pelsaza.android.data.objectbox.ObjectBoxDbCrashReferee
import com.pelsaza.android.data.objectbox.ObjectBoxModule
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.common.FileUtils
import io.objectbox.exception.DbExceptionListener
import timber.log.Timber
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * One class implements many single-method callback interfaces. Each method casts target and
 * payload to the types it needs, so an instance only works for the interface it was built for; any
 * other pairing throws ClassCastException when called. kind only selects between the two
 * behaviours of a() and then().
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    OnApplyWindowInsetsListener,
    ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback,
    PlatformServiceClient.CompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    AnalyticsTransmitLogEventCompletion,
    TileToastDelegate.ToastAnimatorEndListener,
    Async.DoInBg,
    OnCompleteListener<FindAutocompletePredictionsResponse>,
    DbExceptionListener {

    override fun a(): Any? {
        // With kind 6 the payload is a collection of persisted events. Any other kind treats it as
        // a map from name to count.
        if (kind == 6) {
            (target as Uploader).c.k(payload as Iterable<PersistedEvent>)
        } else {
            val target_uploader = target as Uploader
            val th_payload = payload as Map<String, Int>

            // Each count is recorded as dropped with reason INVALID_PAYLOD, widened to Long. An
            // empty map records nothing.
            for (e in th_payload.entries) {
                target_uploader.i.f(
                    e.value.toLong(),
                    LogEventDropped.Reason.INVALID_PAYLOD,
                    e.key
                )
            }
        }
        // The critical section yields no value.
        return null
    }

    override fun b(file: File) {
        val th = target as ModelManager.TaskHandler
        // Both fields are set before h runs, so h sees the new model and file. Nothing runs if h
        // is null.
        th.g = payload as Model
        th.f = file
        th.h?.run()
    }

    override fun c(): Any? {
        val bitmap = target as Bitmap
        val ref = payload as Ref.ObjectRef<File>
        // Saves at quality 100. ref.element is read when c() runs, not when the adapter is built,
        // and the same file is returned next to the save result.
        return Pair(FileUtils.saveBitmap(bitmap, ref.element, 100), ref.element)
    }

    override fun d(windowInsetsCompat: WindowInsetsCompat, view: View): WindowInsetsCompat {
        return DefaultInAppMessageViewWrapper.a(
            target as View,
            payload as DefaultInAppMessageViewWrapper,
            view,
            windowInsetsCompat
        )
    }

    override fun e() {
        val notifier = target as RingNotifier
        notifier.notifyRing(payload as Tile)
    }

    /**
     * The completer is handed on to be completed later. The returned string only labels the
     * future.
     */
    override fun f(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val target_resolver = target as ProcessCameraProvider
        ProcessCameraProvider.a(payload as CameraX, target_resolver, completer)
        return "ProcessCameraProvider-initializeCameraX"
    }

    override fun onEventUploadResult(result: AnalyticsTransmitLogEventCompletion.TileEventUploadResult?) {
        val dcsJobService = target as DcsUploadJobService
        val file = payload as File

        // The result is handled on the service's executor, not on the thread that reported it.
        dcsJobService.dcsExecutor.execute(SwitchRunnable(file, dcsJobService, result, 15))
    }

    /**
     * A failed task is only logged and the list is left as is. A successful result is applied only
     * while query still equals currentQuery, so answers to stale queries are dropped.
     */
    override fun onComplete(task: Task<FindAutocompletePredictionsResponse>) {
        val sap = target as SearchAddressPresenter
        val query = payload as String
        if (!task.isSuccessful) Timber.e("error loading addresses " + task.getException(), *arrayOfNulls(0))
        else {
            val autocompleteResponse = task.getResult()
            if (sap.currentQuery == query) {
                val model = sap.dataModel as SearchAddressDataModelImpl
                // The list is rebuilt under the model lock. It always ends with the attribution
                // item, even when there are no predictions.
                synchronized(model.lock) {
                    model.items.clear()
                    for (r in autocompleteResponse.getAutocompletePredictions()) {
                        val pair = androidx.core.util.Pair(r.getPrimaryText(null).toString(), r.getSecondaryText(null).toString())
                        val pli = SearchAddressListAdapter.PlacesListItem(pair, model.listener)
                        pli.placeId = r.getPlaceId()
                        model.items.add(pli)
                    }
                    model.items.add(SearchAddressListAdapter.PoweredByGoogleListItem())
                }
                val view = sap.view
                val currentModel = sap.dataModel as SearchAddressDataModelImpl
                // The view gets a copy taken under the lock, so a later rebuild can't change the
                // list it is showing.
                val list = synchronized(currentModel.lock) { ArrayList(currentModel.items) }
                view.showAddresses(list)
            }
        }
    }

    override fun onDbException(e: Exception) {
        val osr = target as ObjectBoxDbCrashReferee
        ObjectBoxModule.handleDbException(osr, payload as Context, e)
    }

    /**
     * Kind 8 hands the task on with 0L and the payload map. Any other kind records the fetch
     * status and returns the task unchanged so the chain continues.
     */
    override fun then(task: Task<Any?>): Any? {
        if (kind == 8) {
            val target_handler = target as ConfigFetchHandler
            val payload_to_map = payload as Map<String, String>
            val d = ConfigFetchHandler.k
            return target_handler.b(0L, task, payload_to_map)
        }
        val target_handler = target as ConfigFetchHandler
        val payload_date = payload as Date
        val d = ConfigFetchHandler.k
        // Writes last_fetch_status under ch.b: -1 plus the payload time on success, 2 for a
        // throttled fetch, 1 for any other exception. A failed task with no exception writes
        // nothing.
        if (task.isSuccessful) {
            val ch = target_handler.h
            synchronized(ch.b) {
                ch.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", payload_date.time).apply()
            }
        } else {
            val ex = task.exception
            if (ex != null) {
                if (ex is FirebaseRemoteConfigFetchThrottledException) {
                    val ch = target_handler.h
                    synchronized(ch.b) {
                        ch.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val ch = target_handler.h
                    synchronized(ch.b) {
                        ch.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }
}
