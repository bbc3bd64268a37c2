/*
 * Sends results from several asynchronous sources to the object in target, with payload as the
 * extra argument: a background bitmap save, the end of a toast animation, an analytics upload
 * result, a Places autocomplete query and an ObjectBox database error. The adapter holds no state
 * of its own. Each callback works on the target's state, such as a presenter's data model or a job
 * service's executor.
 */
package adapters

import android.content.Context
import android.graphics.Bitmap
import app.room.tracking.SwitchRunnable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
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
import kotlin.jvm.internal.Ref

/**
 * One class implements many single-method callback interfaces. Each method casts target and
 * payload to the types it needs, so an instance only works for the interface it was built for; any
 * other pairing throws ClassCastException when called.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : AnalyticsTransmitLogEventCompletion,
    TileToastDelegate.ToastAnimatorEndListener,
    Async.DoInBg<Any?>,
    OnCompleteListener<FindAutocompletePredictionsResponse>,
    DbExceptionListener {

    /**
     * Runs as the background step of an Async task: target must be the Bitmap, and payload a
     * Ref.ObjectRef whose element is the destination File.
     */
    override fun compute(): Any? {
        val bitmap = target as Bitmap
        val ref = payload as Ref.ObjectRef<File>
        // Saves at quality 100. ref.element is read when compute() runs, not when the adapter is built,
        // and the same file is returned next to the save result.
        return Pair(FileUtils.saveBitmap(bitmap, ref.element, 100), ref.element)
    }

    override fun onAnimatorEnd() {
        val notifier = target as RingNotifier
        notifier.trackRingDuration(payload as Tile)
    }

    override fun onEventUploadResult(result: AnalyticsTransmitLogEventCompletion.TileEventUploadResult?) {
        val dcsJobService = target as DcsUploadJobService
        val file = payload as File

        // The result is not handled here: a SwitchRunnable carrying the file, the service, the
        // result and 15 is queued on the service's dcsExecutor, so the follow-up work runs there.
        dcsJobService.dcsExecutor.execute(SwitchRunnable(file, dcsJobService, result, 15))
    }

    override fun onComplete(task: Task<FindAutocompletePredictionsResponse>) {
        val presenter = target as SearchAddressPresenter
        val query = payload as String
        if (!task.isSuccessful) Timber.e("error loading addresses " + task.getException(), *arrayOfNulls(0))
        else {
            val autocompleteResponse = task.getResult()
            // If searchQuery has changed since this request was sent for payload, the response is
            // ignored and the shown list stays as it was.
            if (presenter.searchQuery == query) {
                val model = presenter.dataModel as SearchAddressDataModelImpl
                // Items are rebuilt under model.lock so no reader sees a half-filled list. Three
                // predictions give four items, the last being the attribution row; no predictions
                // leave only that row.
                synchronized(model.lock) {
                    model.items.clear()
                    for (prediction in autocompleteResponse.getAutocompletePredictions()) {
                        val pair = androidx.core.util.Pair(prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null).toString())
                        val placesItem = SearchAddressListAdapter.PlacesListItem(pair, model.placesClient)
                        placesItem.placeId = prediction.getPlaceId()
                        model.items.add(placesItem)
                    }
                    model.items.add(SearchAddressListAdapter.PoweredByGoogleListItem())
                }
                val view = presenter.view!!
                val currentModel = presenter.dataModel as SearchAddressDataModelImpl
                // The copy is made under the same lock, so the view gets a snapshot that later
                // rebuilds cannot change; view!! throws if no view is attached.
                val list = synchronized(currentModel.lock) { ArrayList(currentModel.items) }
                view.showSearchResults(list)
            }
        }
    }

    override fun onDbException(e: Exception) {
        val crashReferee = target as ObjectBoxDbCrashReferee
        ObjectBoxModule.handleDbException(crashReferee, payload as Context, e)
    }

}
