/*
 * While the app is in the foreground, this subscribes to batched scan events, flattens each batch
 * and keeps only tile trigger events. For each event it fetches or creates a per-tile helper
 * cached in helperMap by tileId. It derives trigger data from the tile's auth key and compares it
 * with the helper's previous data. Changed data is stored, and an ack change fires OnTriggerAck;
 * unchanged data fires OnTriggerEvent. Either way the helper's current state is then pushed to
 * stateSubject. Going to the background disposes the subscriptions and sends OnAppBackground to
 * every cached helper, but the helpers themselves are kept.
 */
package com.garnoto.tile.ble.trigger

import android.util.Base64
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.trigger.IndividualTileTriggerHelper
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerData
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.ble.trigger.TriggerStateListener
import com.pelsaza.core.ble.trigger.Event
import com.pelsaza.core.ble.trigger.State
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.CryptoUtils
import com.pelsaza.utils.common.hexStringToBytes
import com.pelsaza.utils.common.toHexString
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 * Lifecycle-driven owner of the per-tile trigger helpers; onAppForeground and onAppBackground are
 * expected to alternate.
 */
class TileTriggerManager(
    private val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    private val tileTriggerAdvertiser: TileTriggerAdvertiser,
    private val tileTriggerPacketFactory: TileTriggerPacketFactory,
    private val tileSchedulers: TileSchedulers
) : AppLifecycleObject {

    // state stream
    val stateSubject: Subject<State> = PublishSubject.create<State>().toSerialized()

    // map of tileId to State Machine & trigger data
    private val helperMap = mutableMapOf<String, IndividualTileTriggerHelper>()

    // CompositeDisposable to maintain scan event disposables
    private val compositeDisposable = CompositeDisposable()

    /**
     * stateSubject is serialized, so emissions arriving here from the scan thread and from other
     * callers are delivered one at a time.
     */
    private val triggerStateListener = object : TriggerStateListener {
        override fun onStateChanged(state: State) {
            stateSubject.onNext(state)
        }
    }

    /**
     * The scheduler is only created when .value is first read.
     */
    val triggerScheduler: Lazy<Scheduler> = lazy {
        tileSchedulers.newThreadScheduler(TileTriggerManager::class.java.name)
    }

    override fun onAppForeground() {
        // The provider is read on every foreground, so each foreground subscribes a fresh stream.
        val scanEventObservable = scanEventObservableProvider.value
            .flatMapIterable()
            .ofType(ScanEvent.TileTrigger::class.java)

        val subscription = scanEventObservable
            .subscribe({ event ->
                val scanResult = event.tileTriggerScanResult

                val tileId = scanResult.tileId

                // get triggerHelper
                val helper = helperMap[tileId] ?: run {
                    // First sight of a tileId creates its helper; it stays cached across
                    // background cycles because helperMap is never cleared.
                    val newHelper = IndividualTileTriggerHelper(
                        tileId,
                        tileTriggerPacketFactory,
                        tileTriggerAdvertiser,
                        triggerStateListener
                    )
                    helperMap[tileId] = newHelper
                    newHelper
                }

                // get tile from TileDb
                val tileDb = helper.packetFactory.tileDb
                // A missing tile or a null authKey makes tileTriggerData null, so the event is
                // dropped with no state change and no notification.
                val tileAuthKey = tileDb.getTileById(tileId)?.authKey

                // try deriving trigger tile data if we have authKey
                val tileTriggerData = try { tileAuthKey?.let {
                    // decode Base64 auth key
                    val authKeyInBytes = Base64.decode(tileAuthKey, Base64.DEFAULT)

                    // derive trigger hash key
                    val tileId = tileId
                    // The key is hashed from the decoded auth key, the tileId parsed from hex, and
                    // the UTF-8 bytes of "trigger". Malformed Base64 makes Base64.decode throw
                    // IllegalArgumentException; copyOfRange throws if the hash is shorter than 16
                    // bytes.
                    val tileTriggerHashKey = CryptoUtils.tileHash(
                        authKeyInBytes,
                        tileId.hexStringToBytes(),
                        "trigger".toByteArray(Charsets.UTF_8),
                    )

                    // truncate to 16 bytes
                    val truncatedHashKey = tileTriggerHashKey.copyOfRange(0, 16).toHexString()

                    // create TTD
                    TileTriggerData(
                        scanResult.hashedId,
                        truncatedHashKey,
                        scanResult.triggerChallenge,
                        scanResult.triggerAck,
                    )
                } } catch (e: Exception) {
                    // Any exception in the derivation is only logged, and the event is dropped as
                    // in the null-key case.
                    Timber.e(e, "[tid=$tileId] could not derive tileTriggerData")
                    null
                }

                // Example: the first event has no previous data, so the data is stored and no
                // event fires. A repeat with equal data fires OnTriggerEvent. A later packet whose
                // triggerAck differs fires OnTriggerAck and is stored. A new challenge with the
                // same ack is only stored.
                tileTriggerData?.let { currentTriggerData ->

                    val previousTriggerData = helper.triggerData

                    // compare equality and update TTD if necessary
                    // also get current state machine
                    val isEqualToPrevTD =
                        previousTriggerData == currentTriggerData
                    val stateMachine = helper.stateMachine

                    if (!isEqualToPrevTD) {
                        Timber.d(
                            "[tid=${helper.tileId}] updated tileTriggerData=$currentTriggerData"
                        )
                        // With no previous data there is nothing to compare the ack against, so
                        // the first packet never counts as an ack.
                        previousTriggerData?.let { prevTD ->
                            if ((prevTD.triggerAck != currentTriggerData.triggerAck)) {
                                stateMachine.handleEvent(Event.OnTriggerAck)
                            }
                        }

                        helper.triggerData = currentTriggerData
                    } else {
                        // Repeated identical packets are what drive the trigger event.
                        stateMachine.handleEvent(Event.OnTriggerEvent)
                    }
                    // notify state listeners
                    helper.stateListener.onStateChanged(helper.stateMachine.currentState)
                }
            }, { error ->
                Timber.e(error, "tile trigger scan event stream failed")
            })

        // The subscription is kept so that onAppBackground can dispose it.
        compositeDisposable.add(subscription)
    }

    override fun onAppBackground() {
        // clear() disposes the subscriptions but leaves the container usable, so the next
        // foreground's subscription is not disposed on add.
        compositeDisposable.clear()
        // map is used only for its side effect; the resulting list is discarded.
        helperMap.map { entry ->
            entry.value.stateMachine.handleEvent(Event.OnAppBackground)
        }
    }
}
