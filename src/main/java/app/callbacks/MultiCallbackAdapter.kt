/*
 * Routes many callback interfaces through one class by casting the constructor's target to the
 * type that each interface method and kind need, then acting on it. A target that does not match
 * its kind fails with a ClassCastException at the cast. The accept, onActivityResult and
 * onComplete methods branch on kind. The other interface methods ignore kind and assume one fixed
 * target type. Token retrieval chains two instances: the Single subscribe makes a kind-23 adapter
 * that wraps the emitter, and that adapter's onComplete settles the emitter.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import billing.rx.CancellableAction
import com.android.billingclient.api.BillingClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.firebase.installations.InstallationTokenResult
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
import com.pelsaza.android.data.objectbox.table.ObjectBoxNotificationContentData
import com.pelsaza.android.data.table.NotificationContentData
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.ble.trigger.TileTriggerStateMachine
import io.objectbox.query.QueryFilter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

// Shared callback implementation; kind selects the behaviour for the wrapped target.
class MultiCallbackAdapter(val target: Any?, val kind: Int) :
    OnCompleteListener<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, GoogleMap.OnCameraMoveListener,
    CustomizableSongDownloadDelegate.SongDownloadCompleteListener, SingleOnSubscribe<Any?>, Listener<Int>,
    CommunityCardAdapter.CommunityCardListener, ObservableOnSubscribe<Any?>,
    TileTriggerStateMachine.Listener, QueryFilter<Any?>, ActivityResultCallback<Any?>,
    Consumer<Any?> {

    /**
     * For kind 0 the incoming value is ignored, and each disassociation session is checked and
     * possibly dropped.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                (target as DisassociationManager).run {
                    for (session: DisassociationSession in disassociationSessions.values) {
                        // The device lookup and listener call run under the session's own lock,
                        // and removal from the map happens after the lock is released. A session
                        // is dropped when no device is found for its tileUuid or the found device
                        // is not connected. Its listener is told of success and then cleared.
                        val remove = synchronized(session) {
                            val device = session.tileDeviceDb.findTileDevice(null, session.tileUuid)
                            if (device != null && device.connected) {
                                false
                            } else {
                                session.disassociationListener?.get()?.onDisassociateSucceeded()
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
            // Kind 1 ignores the value and only signals that the subscription changed.
            1 -> {
                (target as SettingsFragment).run {
                    onSubscriptionUpdated()
                }
            }
            else -> {
                (target as LirRegistrationTileCardPresenter).run {
                    // Other kinds expect a map keyed by String. An empty map hides the card and
                    // fires onCardAction, while a map with one entry sets cardShown to true and
                    // fires nothing.
                    val statuses = o as Map<String, Tile.ProtectStatus>
                    tileProtectStatuses = statuses
                    cardShown = statuses.size > 0
                    if (!cardShown) {
                        cardListener?.onCardAction()
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {

            // Kind 0 hands the ActivityResult to a stored function, whose return value is
            // discarded.
            0 -> {
                (target as Function1<Any?, Any?>).run {
                    invoke(result as ActivityResult)
                }
            }
            1 -> {
                (target as SignedInBaseActivity).run {
                    val resultCode = (result as ActivityResult).resultCode
                    // Result code 101 or RESULT_OK (-1) opens the welcome-to-premium screen. Any
                    // other code, such as RESULT_CANCELED (0), does nothing.
                    if (resultCode == 101 || resultCode == Activity.RESULT_OK) {
                        PurchaseActivity.startWelcomeToPremium(this)
                    }
                }
            }
            else -> {
                (target as SettingsFragment).run {
                    // Other kinds ignore the result and reload the LIR settings, passing whether
                    // the "support_lir_v2" feature flag is on.
                    settingsPresenter.refreshLirSettings(fUri, sourceList, lirFeatureManager.isFeatureEnabled("support_lir_v2"))
                }
            }
        }
    }

    /**
     * Every subscription builds a new billing client. Pending purchases and the wrapper's
     * purchases listener are set on the builder before build(), because they cannot be added to
     * the client afterwards.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        (target as BillingClientWrapper).run {
            Timber.i("startConnection")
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
            // Disposing the subscription runs this CancellableAction with the client that was just
            // built.
            emitter.setCancellable(
                CancellableAction(
                    retBillingClient,
                    3
                )
            )
        }
    }

    /**
     * The token request completes through a kind-23 adapter whose target is this emitter, so
     * onComplete's first branch resolves or fails the Single.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        (target as FirebaseTokenProvider).run {
            firebaseMessaging
                .getToken()
                .addOnCompleteListener(MultiCallbackAdapter(emitter, 23) as OnCompleteListener<String>);
        }
    }

    override fun keep(o: Any?): Boolean {
        // Returns true only when the stored row matches target's location, so the query keeps just
        // those rows.
        // The location match of ObjectBoxNotificationContentDataDb.createOrUpdateRecord's query filter.
        val data = target as NotificationContentData
        val record = o as ObjectBoxNotificationContentData
        return record.latitude == data.latitude && record.longitude == data.longitude && record.accuracy == data.accuracy
    }

    /**
     * Every camera move triggers the cluster manager's idle handling. Nothing happens while
     * clusterManager is null.
     */
    override fun onCameraMove() {
        (target as HistoryMapFragment).run {
            Timber.d("OnCameraMove")
            clusterManager?.onCameraIdle()
        }
    }


    override fun onComplete(task: Task<Any?>) {
        when(kind){
            23 -> {
                (target as SingleEmitter<Any?>).run{
                    if (task.isSuccessful) {
                        // A successful task must carry a non-null result, because the !! operator
                        // throws otherwise.
                        onSuccess(task.result!!);
                    } else {
                        // When the task has no exception, the message ends in "null".
                        val err = "Failure to retrieve Firebase Token: ${task.exception?.localizedMessage}";
                        Timber.e(err)
                        onError(Exception(err));
                    }
                }
            }
            else -> {
                (target as LatLngVisitor).run {
                    // Failed place lookups are dropped without telling the listener. A success
                    // wraps the place's name and LatLng into a SearchItem.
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

    /**
     * Whatever the kind, this counts the latch down and returns null. The task's outcome is not
     * inspected, so waiters are released on failure as well as success.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind){
            else -> {
                (target as CountDownLatch).run {
                    countDown()
                }
                null
            }
        }
    }

    /**
     * Sets the installation token as a request header on the connection, then returns an
     * already-completed task with a null result so the chain can continue.
     */
    override fun then(task: Any?): Task<Any?> {
        return when (kind) {
            else -> {
                (target as HttpURLConnection).run {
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
